/*
 * Handles the outcome of a filter reset: the global dialog opened before the request is dismissed.
 * On success a success toast and the restart dialog follow; otherwise an error toast is shown.
 */
package app.cache.actions

import app.dialogs.showRestartDialog
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

class ResetSettingsCallback(private val fragment: FilterFragment) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // Dismissed before branching, so the dialog closes on success and failure alike.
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
