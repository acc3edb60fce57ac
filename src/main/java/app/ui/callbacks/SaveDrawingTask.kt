/*
 * Writes a drawing bitmap as a PNG into a Pictures/Dordaneh folder, with the file work on the IO
 * dispatcher. On Android Q and later it inserts the image through MediaStore with a relative path.
 * On older versions it writes a plain file under a folder derived from the app's external files
 * directory. Afterwards it waits a second, dismisses the global dialog and shows a toast, even
 * when a null bitmap or name skipped the writing.
 */
package app.ui.callbacks

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import com.lormevio.app.App
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.PaintActivity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SaveDrawingTask(
    private val activity: PaintActivity,
    private val bitmap: Bitmap?,
    private val name: String?,
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            if (bitmap != null && name != null) {
                val context = App.context.get() as Context
                var outputStream: OutputStream? = null
                val sdCard: File? = context.getExternalFilesDir(null)

                // Target folder: <storage root>/Pictures/Dordaneh, derived from the app's external files dir
                var myDir: String? = null
                if (sdCard != null && sdCard.parent != null) {
                    // Example: a parent of /storage/emulated/0/Android/data/<package> loses
                    // "/Android/data/" and then the package name, leaving /storage/emulated/0.
                    myDir = sdCard.parent?.replace("/Android/data/", "")?.replace(context.packageName, "")
                    myDir = myDir + File.separator + "Pictures"
                    val dir = File(myDir)
                    dir.exists().apply {
                        if (this == false) {
                            // mkdir creates only one level, so Pictures must exist before Dordaneh
                            // is created inside it.
                            dir.mkdir()
                        }
                    }

                    myDir = myDir + File.separator + "Dordaneh"
                    val file = File(myDir)
                    file.exists().apply {
                        if (this == false) {
                            file.mkdir()
                        }
                    }
                }

                // With no external files directory, myDir stays null and the file resolves to the
                // bare name alone.
                val file = File(myDir, name)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Dordaneh")

                    // If the insert returns null, outputStream stays null, so nothing is
                    // compressed or scanned.
                    val uri = App.context.get()?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    outputStream = if (uri != null) {
                        activity.contentResolver?.openOutputStream(uri)
                    } else {
                        null
                    }
                } else {
                    outputStream = FileOutputStream(file)
                }

                if (outputStream != null) {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                    } finally {
                        // Closing in finally releases the stream even when compress or flush
                        // throws.
                        outputStream.close()
                    }

                    MediaScannerConnection.scanFile(
                        activity, arrayOf(file.toString()), arrayOf("image/png")
                    ) { _, _ -> }
                }
            }
        }

        delay(1000)

        GlobalDialogManager.getInstance().dismiss()
        FancyToast.showToast(
            activity,
            "\u0646\u0642\u0627\u0634\u06cc \u062f\u0631 \u06af\u0627\u0644\u0631\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f",
            FancyToast.WARNING
        )
    }
}
