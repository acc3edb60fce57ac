/*
 * Suspends for 1300 ms, then dismisses the global dialog, so it must be called from a coroutine.
 */
package app.cache.actions

import com.lormevio.app.libs.dialog.GlobalDialogManager

class DelayedDismiss {
    suspend fun run() {
        kotlinx.coroutines.delay(1300L)
        GlobalDialogManager.getInstance().dismiss()
    }
}
