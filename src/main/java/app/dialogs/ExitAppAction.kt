package app.dialogs

import android.app.Activity
import e.AlertDialog

internal class ExitAppAction(
    private val dialog: AlertDialog,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // If release() throws, finish and moveTaskToBack are skipped; the dialog is already
        // dismissed by then.
        try {
            AudioPlayer.getInstance().release()
            activity.finish()
            activity.moveTaskToBack(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
