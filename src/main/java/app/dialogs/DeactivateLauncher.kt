package app.dialogs

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatDialog

internal class DeactivateLauncher(
    private val host: FragmentActivity,
    private val dialog: AppCompatDialog,
    private val callback: (String) -> Unit
) : () -> Unit {

    /**
     * delay(300L) finishes before the dismiss, so the callback sees the dialog already
     * closed.
     */
    override fun invoke() {
        host.lifecycleScope.launch {
            delay(300L)
            dialog.dismiss()
            callback("deactivate")
        }
    }
}
