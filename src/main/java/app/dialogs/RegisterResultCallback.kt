package app.dialogs

import androidx.fragment.app.r_2
import app.ui.base.BaseBindingFragment
import com.lormevio.app.libs.toast.FancyToast
import e.AlertDialog

internal class RegisterResultCallback(
    private val dialog: AlertDialog,
    private val host: r_2,
    private val holder: BaseBindingFragment<*>
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        // Dismissed in both outcomes. On success the screen listener, if set, resets the screen.
        dialog.dismiss()
        if (success) {
            FancyToast.showToast(host, "ثبت نام با موفقیت انجام شد.", FancyToast.SUCCESS)
            holder.screenListener?.onScreenReset()
            return
        }
        FancyToast.showToast(host, message?: "ثبت نام انجام نشد.", FancyToast.ERROR)
    }
}
