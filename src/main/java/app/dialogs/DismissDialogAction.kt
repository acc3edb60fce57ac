/*
 * A no-argument function object whose only effect is dismissing its dialog.
 */
package app.dialogs

import androidx.appcompat.app.AppCompatDialog

internal class DismissDialogAction(private val dialog: AppCompatDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
