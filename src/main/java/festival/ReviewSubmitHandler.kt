/*
 * Handles the result of submitting a review from a FestivalFragment. It always dismisses the
 * shared dialog first. On success it clears the binding's searchInput and shows a success toast;
 * otherwise it shows an error toast.
 */
package festival

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import app.ui.binding.FaveItemBinding2

class ReviewSubmitHandler(private val fragment: FestivalFragment) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        GlobalDialogManager.Companion.getInstance().dismiss()
        if (success) {
            (fragment.binding as FaveItemBinding2?)?.searchInput?.setText("")
            FancyToast.showToast(fragment.activity, "\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f.", FancyToast.SUCCESS)
        } else {
            FancyToast.showToast(fragment.activity, "\u062e\u0637\u0627\u06cc\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f\u0647 \u0627\u0633\u062a", FancyToast.ERROR)
        }
    }
}
