package app.dialogs

import androidx.fragment.app.r_2
import androidx.fragment.app.t0_2
import app.coroutines.suspendCoroutine
import com.google.gson.internal.c_2
import e.AlertDialog

internal class DeactivateLauncher(
    private val host: r_2,
    private val dialog: AlertDialog,
    private val callback: (String) -> Unit
) : () -> Unit {

    /**
     * suspendCoroutine(300L) finishes before the dismiss, so the callback sees the dialog already
     * closed.
     */
    override fun invoke() {
        c_2.D(t0_2.i(host), null, 0, {
            suspendCoroutine(300L)
            dialog.dismiss()
            callback("deactivate")
        }, 3)
    }
}
