/*
 * Closes the dialog, releases the AudioPlayer instance, then finishes the activity and sends its
 * task to the back; any exception from those steps is only logged.
 */
package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog

internal class ExitAppAction(
    private val dialog: AppCompatDialog,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        try {
            AudioPlayer.getInstance().release()
            activity.finish()
            activity.moveTaskToBack(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
