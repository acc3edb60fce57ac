/*
 * Waits 300 ms, dismisses the dialog, then opens an SMS composer addressed to the number through a
 * VIEW intent with an sms URI; it must run in a coroutine. If App.context gives no Context it
 * returns after the dismiss.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.delay
import com.lormevio.app.App
import androidx.appcompat.app.AppCompatDialog

class SendSmsCoroutine(
    private val dialog: AppCompatDialog,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        delay(300L)
        dialog.dismiss()
        try {
            val context = (App.context.get() as Context?) ?: return
            context.startActivity(
                Intent("android.intent.action.VIEW", Uri.fromParts("sms", phoneNumber, null)).apply {
                    // An empty sms_body opens the composer with no text filled in.
                    putExtra("sms_body", "")
                }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }
}
