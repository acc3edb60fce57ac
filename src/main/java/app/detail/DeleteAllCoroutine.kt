/*
 * Waits via MiscUtils.delay(500), then deletes the file at path, but only while the fragment still
 * has an activity. If the fragment still holds an adapter, it then empties the whole _offline
 * table and clears the adapter's list to match.
 */
package app.detail

import app.coroutines.MiscUtils
import app.database.OfflineDbHelper
import com.lormevio.app.App
import java.io.File

suspend fun deleteAll(fragment: OfflineFragment, path: String) {
    MiscUtils.delay(500)

    fragment.activity?.let {
        val file = File(path)
        if (!file.delete()) {
            file.exists()
        }
    }

    fragment.adapter?.let { adapter->
        val helper = OfflineDbHelper(App.context.get())
        try {
            val db = helper.writableDatabase
            db.execSQL("DELETE FROM _offline")
        } finally {
            helper.close()
        }
        adapter.items.clear()
        adapter.notifyDataSetChanged()

    }
}
