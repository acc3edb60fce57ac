/*
 * Opens offline.db at schema version 1, creates the _offline table the first time the database is
 * opened, and answers whether an item id already has a saved row.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The "_offline" table of downloaded items, one row per "_uniqid".
 */
class OfflineDbHelper(context: Context?) : SQLiteOpenHelper(context, "offline.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE _offline (_id INTEGER PRIMARY KEY AUTOINCREMENT, _name TEXT, _image TEXT, " +
                    "_cover TEXT, _cat TEXT, _uniqid TEXT, _dir TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * A null id returns false without querying; otherwise the cursor is closed by use, and the
     * answer is true when at least one row matches.
     */
    fun exists(uniqueId: String?): Boolean {
        if (uniqueId == null) return false
        readableDatabase.rawQuery("SELECT _id FROM _offline WHERE _uniqid =?", arrayOf(uniqueId)).use {
            return it.moveToFirst()
        }
    }
}
