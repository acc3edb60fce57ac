/*
 * Waits 300 ms, dismisses the dialog, then opens the phone dialer with the given number filled in;
 * it must be called from a coroutine. The intent is started from App.context, so it needs
 * FLAG_ACTIVITY_NEW_TASK. With no Context it returns right after the dismiss, and any failure to
 * start is only logged.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.delay
import com.lormevio.app.App
import androidx.appcompat.app.AppCompatDialog

class DialPhoneCoroutine(
    private val dialog: AppCompatDialog,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        delay(300L)
        dialog.dismiss()
        try {
            val context = (App.context.get() as Context?) ?: return
            val intent = Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }
}
