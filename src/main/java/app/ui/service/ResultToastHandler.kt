/*
 * Callback for a Boolean result: it dismisses the global dialog, then on true reloads the fragment
 * through onReady and shows a success toast, and otherwise shows an error toast.
 */
package app.ui.service

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

internal class ResultToastHandler(val fragment: UserServiceFragment) : Function1<Any, Unit> {
    override fun invoke(success: Any) {
        val success = success as Boolean
        GlobalDialogManager.getInstance().dismiss()
        if (success) {
            fragment.onReady()
            FancyToast.showToast(fragment.activity, "آگهی غیر فعال شد", FancyToast.SUCCESS)
        } else {
            FancyToast.showToast(fragment.activity, "خطا!!!", FancyToast.ERROR)
        }
    }

}
