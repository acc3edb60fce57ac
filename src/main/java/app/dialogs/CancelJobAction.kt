/*
 * Cancels the holder's current call, if one is set, and then dismisses the dialog.
 */
package app.dialogs

import app.api.callbacks.UploadCallHolder
import androidx.appcompat.app.AppCompatDialog

internal class CancelJobAction(
    private val job: UploadCallHolder,
    private val dialog: AppCompatDialog
) : () -> Unit {

    override fun invoke() {
        job.call?.cancel()
        dialog.dismiss()
    }
}
