/*
 * Validates a name typed into a dialog's input. A non-empty entry dismisses the dialog and runs a
 * FestivalUploadTask for FestivalFragment2 with that text in the fragment's lifecycleScope. An
 * empty entry keeps the dialog open and shows a warning toast.
 */
package festival

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.lormevio.app.libs.toast.FancyToast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class NameInputClickListener(
    private val input: AppCompatEditText,
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val fragment: FestivalFragment2
) : View.OnClickListener {

    override fun onClick(view: View) {
        val text = input.getText().toString()
        if (text.length > 0) {
            dialog.dismiss()
            // lifecycleScope cancels this upload coroutine if the fragment's lifecycle is
            // destroyed.
            fragment.lifecycleScope.launch { FestivalUploadTask(fragment, text).run() }
        } else {
            FancyToast.showToast(fragment.getActivity(), "\u0646\u0627\u0645 \u0634\u0631\u06a9\u062a \u06a9\u0646\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!", FancyToast.WARNING)
        }
    }
}
