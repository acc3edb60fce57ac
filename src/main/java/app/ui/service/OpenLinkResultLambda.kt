/*
 * Handles the result of a link request for ItemsFragment. It first hides the loading view. On
 * success it opens the returned string as a URI in a browser, and on failure it shows an error
 * toast that includes the result text when there is any.
 */
package app.ui.service

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.ui.binding.RecyclerScreenBinding
import com.lormevio.app.App
import com.lormevio.app.libs.toast.FancyToast

class OpenLinkResultLambda(private val fragment: ItemsFragment) :
    (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, result: String?) {
        val binding = fragment.binding as RecyclerScreenBinding?
        binding?.loadingView?.hide()
        if (success) {
            if (result != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                val appContext = App.context.get()
                // Prefer Chrome, fall back to any browser
                try {
                    intent.setPackage("com.android.chrome")
                    appContext?.startActivity(intent)
                } catch (e: Exception) {
                    intent.setPackage(null)
                    appContext?.startActivity(intent)
                }
            }
        } else if (!TextUtils.isEmpty(result)) {
            FancyToast.showToast(fragment.activity, "خطا!! $result", FancyToast.ERROR)
        } else {
            FancyToast.showToast(fragment.activity, "خطا!! ترفیع انجام نشد.", FancyToast.ERROR)
        }
    }
}
