/*
 * Handles an operation's result for ItemDetailFragment by dismissing the global dialog, then
 * showing the given message as a success or error toast depending on success.
 */
package app.detail

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

class ToastResultHandler(private val host: ItemDetailFragment) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        GlobalDialogManager.getInstance().dismiss()
        FancyToast.showToast(
            host.activity,
            message,
            if (success) FancyToast.SUCCESS else FancyToast.ERROR
        )
    }
}
