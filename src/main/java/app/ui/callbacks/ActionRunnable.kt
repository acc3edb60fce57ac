/*
 * Runs a deferred action picked by an integer code. The only handled code saves the paint screen's
 * drawing. If storage write permission is granted, it shows the global dialog, renders the frame
 * view to a bitmap and passes it to SaveDrawingTask inside activity.launch. Otherwise it only
 * requests that permission.
 */
package app.ui.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.ui.activity.PaintActivity
import kotlinx.coroutines.launch

/**
 * Type 0 saves a drawing; param1 and param2 are cast to match, so a mismatch throws
 * ClassCastException.
 */
class ActionRunnable(
    private val param1: Any,
    private val param2: Any,
    private val type: Int
) : Runnable {

    override fun run() {
        // Codes other than 0 match no branch and do nothing.
        when (type) {
            0 -> { // save drawing
                val activity = param1 as PaintActivity
                val imgName = param2 as String
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    GlobalDialogManager.getInstance()
                        .show(activity.supportFragmentManager)

                    // The bitmap is captured before the coroutine starts, so it holds the frame as
                    // it is now. A missing binding or frame view gives null, and SaveDrawingTask
                    // then skips writing.
                    val bitmap = activity.binding?.frameView?.drawToBitmap(Bitmap.Config.ARGB_8888)
                    val name = "$imgName.png"

                    activity.launch {
                        SaveDrawingTask(activity, bitmap, name).run()
                    }
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }
            }
        }
    }
}
