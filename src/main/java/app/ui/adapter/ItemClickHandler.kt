package app.ui.adapter

import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.FragmentActivity
import com.lormevio.app.libs.imagepopup.ImagePopup
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.dialogs.showDownloadDialog
import festival.FestivalFragment
import java.net.URLConnection
import n7.i_2
import o9.o_2
import s7.m_2
import s7.q_2
import w7.k1_2

/**
 * One class serves several callback interfaces, and index decides the behaviour and how target and
 * listener are cast.
 */
class ItemClickHandler(val target : Any, val listener : Any, val index : Int) : OnItemClick

    , q_2.a_2

    , o_2.a_2 {

    override fun onClick(content: String) {
        when(index){
            // With index 0, target is the click listener and listener its MenuViewHolder, and
            // content is passed on as the type.
            0 -> (target as MenuAdapter.ItemClickListener).onItemSelected(
                                        (listener as MenuAdapter.MenuViewHolder).absoluteAdapterPosition.toString(), content)
            else ->{
                val links = target as ArrayList<String>?
                val fragment = listener as FestivalFragment

                var isImage = false
                // content must parse as an index into links, and a null list leaves link null and
                // goes to the download dialog.
                val link = links?.get(content.toInt())
                if (link != null) {
                    // The image check looks only at the file name's extension.
                    val mimeType = URLConnection.guessContentTypeFromName(link)
                    isImage = mimeType != null && mimeType.contains("image")
                }

                if(isImage) ImagePopup.showPopupList(fragment.activity, links, content.toInt())
                else showDownloadDialog(fragment.activity as FragmentActivity, link)
            }
        }
    }

    override fun invoke(target2: Any) {
        when (index) {
            3 -> (target2 as x7.b_2).H()
            4 -> (target2 as x7.b_2).onPlayerError(listener as k1_2)
            else ->(target2 as x7.b_2).t()
        }
    }

    // Tells whether any event is stored for the given context
    override fun apply(database: Any): Any {
        val callback = target as q_2
        val key = listener as i_2
        val db = database as SQLiteDatabase
        val callbacks = q_2.w
        // A null context id returns false before any query runs.
        val contextId = callback.g(db,key) ?: return false
        // LIMIT 1 is enough because only the existence of a row matters.
        val query = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1"
        val hasOperation = callback.e().rawQuery(query, arrayOf(contextId.toString()))
        return q_2.s(hasOperation, m_2.t)
    }
}
