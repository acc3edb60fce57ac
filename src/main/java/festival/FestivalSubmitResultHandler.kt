/*
 * Receives the Boolean outcome of a comment submission for a FestivalFragment3. It first closes
 * the shared dialog, then clears resultText and shows a success toast, or shows an error toast.
 */
package festival

import app.ui.binding.FragmentFestivalBinding
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

// Handles the submission result: on success clears the input, then shows a toast
class FestivalSubmitResultHandler(private val fragment: FestivalFragment3) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val dialogManager = GlobalDialogManager.getInstance()
        // Dismissal happens before the branch, so the progress dialog also closes on failure.
        dialogManager.dismiss()
        val activity = fragment.getActivity()

        if (success) {
            // If the binding has already been released, only the toast appears.
            val binding = fragment.binding as FragmentFestivalBinding?
            val currentIndex = binding?.resultText

            currentIndex?.setText("")
            FancyToast.showToast(activity, "نظر شما ثبت شد.", FancyToast.SUCCESS)
        } else {
            FancyToast.showToast(
                activity,
                "خطایی به وجود آمده است",
                FancyToast.ERROR
            )
        }
    }
}
