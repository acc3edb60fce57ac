/*
 * Coroutine body that suspends through MiscUtils.delay(1300), then dismisses the dialog held by
 * the shared GlobalDialogManager.
 */
package app.ui.actions

import app.coroutines.MiscUtils
import com.lormevio.app.libs.dialog.GlobalDialogManager
import kotlinx.coroutines.CoroutineScope

class ClearDialogCoroutine : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearDialog()

    suspend fun clearDialog() {
        MiscUtils.delay(1300)
        GlobalDialogManager.getInstance().dismiss()
    }
}
