package app.dialogs

import e.AlertDialog

/**
 * Dismisses the given dialog when invoked and does nothing else.
 */
internal class DismissDialogTask(private val dialog: AlertDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
