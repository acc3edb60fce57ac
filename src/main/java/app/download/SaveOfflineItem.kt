/*
 * Saves a downloaded item for offline use. The bitmap is written as a JPEG thumbnail under the
 * first external files directory. A row in the _offline table is then inserted, or updated when a
 * row with the same id already exists. The row holds the name, thumbnail path, author, date, id
 * and a download file path derived from the item's file name.
 */
package app.download

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import app.coroutines.MiscUtils
import app.data.Metadata
import app.database.OfflineDbHelper
import com.lormevio.app.App
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

suspend fun saveOfflineItem(context: Context, item: OfflineSource?, bitmap: Bitmap) {
    val dbHelper = OfflineDbHelper(context)
    val offlineData = Metadata()
    offlineData.author = item?.author
    offlineData.date = item?.date
    offlineData.id = item?.id
    // thumbnails folder inside the first external files directory
    val externalDirs = ContextCompat.getExternalFilesDirs(App.context.get()!!, null)
    val thumbnailsPath = if (externalDirs.isNotEmpty()) {
        val thumbnailsDir = File(externalDirs[0].absolutePath + File.separator + "thumbnails")
        // A folder that is still missing shows up later when the file is created; that throws, and
        // the catch below turns it into an empty path.
        if (thumbnailsDir.exists()) {
            thumbnailsDir.isDirectory
        } else {
            thumbnailsDir.mkdir()
        }
        thumbnailsDir.absolutePath
    } else {
        null
    }
    // Example: an id of 42 gives <thumbnails>/42.jpg. A null item or null id gives null.jpg,
    // because string concatenation writes null as text.
    val folder = thumbnailsPath + File.separator + item?.id + ".jpg"
    val thumbnailFile = File(folder)
    // If compression or writing throws, path falls back to an empty string, so the row is still
    // saved, only without an image path.
    var path: String = try {
        val bos = ByteArrayOutputStream()
        // JPEG quality 60 out of 100 keeps thumbnails small, at some cost in detail.
        bitmap.compress(
            Bitmap.CompressFormat.JPEG, 60,
            bos
        )
        val bitmapData = bos.toByteArray()

        //write the bytes in file
        thumbnailFile.createNewFile()
        FileOutputStream(thumbnailFile).use { fos -> fos.write(bitmapData) }
        thumbnailFile.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    offlineData.url = path
    offlineData.description = MiscUtils.getDownloadFilePath(item?.fileName)
    offlineData.name = item?.name
    val db: SQLiteDatabase = dbHelper.writableDatabase
    // The check is by id, so saving the same item again updates its row instead of adding a second
    // one.
    if (!dbHelper.exists(offlineData.id)) {
        val contentValues = ContentValues()
        contentValues.put("_name", offlineData.name)
        contentValues.put(
            "_image",
            offlineData.url
        )
        contentValues.put("_cover", offlineData.author)
        contentValues.put(
            "_cat",
            offlineData.date
        )
        contentValues.put("_uniqid", offlineData.id)
        contentValues.put(
            "_dir",
            offlineData.description
        )
        db.insert(
            "_offline",
            null,
            contentValues
        )
    } else {
        //edit already exist row
        val whereClause: String = "_uniqid =?"
        // The update leaves _uniqid out of the values because it is the match key in the where
        // clause.
        val whereArgs: Array<String?> = arrayOfNulls<String>(1)
        whereArgs[0] = offlineData.id.toString()
        val contentValues = ContentValues()
        contentValues.put("_name", offlineData.name)
        contentValues.put(
            "_image",
            offlineData.url
        )
        contentValues.put("_cover", offlineData.author)
        contentValues.put(
            "_cat",
            offlineData.date
        )
        contentValues.put(
            "_dir",
            offlineData.description
        )
        db.update(
            "_offline",
            contentValues,
            whereClause,
            whereArgs
        )
    }
    // The helper is closed after the single insert or update, so each save opens and closes the
    // database once.
    dbHelper.close()
}
