/*
 * Handles a registration outcome passed as a Boolean. It always dismisses the global dialog first,
 * then either shows a success toast and resets the screen, or shows an error toast.
 */
package festival

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

class RegisterResultHandler(
    private val frag: RegistrationFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        GlobalDialogManager.getInstance().dismiss()

        if (success) {
            FancyToast.showToast(
                frag.activity,
                "ثبت نام با موفقیت انجام شد.",
                FancyToast.SUCCESS
            )

            // Because navigator is nullable, the reset is skipped when it is absent.
            frag.navigator?.onScreenReset()
        } else {
            FancyToast.showToast(
                frag.activity,
                "ثبت نام انجام نشد.",
                FancyToast.ERROR
            )
        }
    }

}
