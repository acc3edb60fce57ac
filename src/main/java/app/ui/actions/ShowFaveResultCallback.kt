/*
 * Handles the result of adding a fave. The value must be a Boolean, or the cast throws. The global
 * dialog is dismissed first; true sets the toolbar's fave status with a success toast, and false
 * shows the error toast.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.ToolbarView

class ShowFaveResultCallback(
    private val host: FragmentActivity,
    private val toolbar: ToolbarView
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val success = it as Boolean
        GlobalDialogManager.getInstance().dismiss()
        if (success) {
            FancyToast.showToast(host, "محتوای شما نشان شد.", FancyToast.SUCCESS)
            toolbar.setFaveStatus(true)
        } else {
            FancyToast.showToast(host, "خطایی به وجود آمده است", FancyToast.ERROR)
        }
    }
}
