package app.ui.actions

import app.coroutines.MiscUtils
import com.lormevio.app.libs.dialog.GlobalDialogManager

class ClearDialogCoroutine {
    suspend fun clearDialog() {
        // The dialog stays up for the delay, then is dismissed.
        MiscUtils.delay(1300)
        GlobalDialogManager.getInstance().dismiss()
    }
}
