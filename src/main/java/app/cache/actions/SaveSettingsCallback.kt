/*
 * Receives the result of submitting filter settings from FilterFragment. It dismisses the global
 * dialog, then shows a success toast and the restart dialog on success, or an error toast on
 * failure.
 */
package app.cache.actions

import app.dialogs.showRestartDialog
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

class SaveSettingsCallback(private val fragment: FilterFragment) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        GlobalDialogManager.getInstance().dismiss()
        if (isSuccess) {
            FancyToast.showToast(
                fragment.activity,
                "تنظیمات با موفقیت ذخیره شد",
                FancyToast.SUCCESS
            )
            showRestartDialog(fragment.activity)

        } else {
            FancyToast.showToast(
                fragment.activity,
                "تنظیمات ذخیره نشد",
                FancyToast.ERROR
            )
        }
    }
}
