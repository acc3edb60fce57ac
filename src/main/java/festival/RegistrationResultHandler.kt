/*
 * Runs with the outcome of a registration request. It first closes the shared progress dialog. On
 * success it shows a success toast and resets the screen through the navigator; otherwise it shows
 * an error toast.
 */
package festival

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

class RegistrationResultHandler(
    private val registrationFragment: RegistrationFragment2
) : (Boolean) -> Unit {
    override fun invoke(successful: Boolean) {
        // Runs before either branch, so the dialog shown by RegistrationSubmitAction closes on
        // both outcomes.
        GlobalDialogManager.getInstance().dismiss()

        if (successful) {
            FancyToast.showToast(
                registrationFragment.activity,
                "ثبت نام با موفقیت انجام شد.",
                FancyToast.SUCCESS
            )

            registrationFragment.navigator?.onScreenReset()
        } else {
            FancyToast.showToast(
                registrationFragment.activity,
                "ثبت نام انجام نشد.لطفا به همه سوالات پاسخ دهید.",
                FancyToast.ERROR
            )
        }
    }
}
