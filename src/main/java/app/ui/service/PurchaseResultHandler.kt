/*
 * Handles the reserve result from the confirm screen. It always hides the loading view first. On
 * success it opens the returned link through the app context. On failure it shows an error toast
 * with the message, or a default text when the message is empty.
 */
package app.ui.service

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.ui.binding.PurchaseConfirmBinding
import com.lormevio.app.App
import com.lormevio.app.libs.toast.FancyToast

class PurchaseResultHandler(private val binding: PurchaseConfirmBinding, private val fragment: PurchaseConfirmFragment) : Function2<Boolean, String?, Unit> {

    override operator fun invoke(p1: Boolean, p2: String?){
        binding.loadingView.hide()
        if (p1) {

            // Success with no link just ends after hiding the spinner.
            if (p2 != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(p2))
                // NEW_TASK is needed because the start is made from the app context rather than an
                // Activity.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_NEW_TASK))
                val context = App.context.get()

                // prefer Chrome, fall back to any app that can open the link
                try{
                    intent.setPackage("com.android.chrome")
                    context?.startActivity(intent)
                }catch (ex: Exception){
                    intent.setPackage(null)
                    context?.startActivity(intent)
                }
            }
        } else {
            if (!TextUtils.isEmpty(p2)) {
                FancyToast.showToast(fragment.activity, "خطا!! $p2", FancyToast.ERROR)
            } else {
                FancyToast.showToast(fragment.activity, "خطا!! ترفیع انجام نشد.", FancyToast.ERROR)
            }
        }
    }
}
