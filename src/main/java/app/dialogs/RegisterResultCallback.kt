/*
 * Handles a registration result, and the dialog closes in both cases. On success a fixed toast
 * shows and the holder fragment's navigator, if present, resets its screen. Otherwise an error
 * toast shows the given message or a fixed fallback.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseBindingFragment
import com.lormevio.app.libs.toast.FancyToast
import androidx.appcompat.app.AppCompatDialog

internal class RegisterResultCallback(
    private val dialog: AppCompatDialog,
    private val host: FragmentActivity,
    private val holder: BaseBindingFragment<*>
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        dialog.dismiss()
        if (success) {
            FancyToast.showToast(host, "ثبت نام با موفقیت انجام شد.", FancyToast.SUCCESS)
            holder.navigator?.onScreenReset()
            return
        }
        FancyToast.showToast(host, message?: "ثبت نام انجام نشد.", FancyToast.ERROR)
    }
}
