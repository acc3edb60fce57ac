/*
 * Suspends for 200 milliseconds through MiscUtils.delay, then cancels the dialog passed in.
 */
package festival

import androidx.appcompat.app.AlertDialog
import app.coroutines.MiscUtils

class DismissDelayCoroutine(private val dialog: AlertDialog) {
    suspend fun run() {
        MiscUtils.delay(200L)
        dialog.cancel()
    }
}
