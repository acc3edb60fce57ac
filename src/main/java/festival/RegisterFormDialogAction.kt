/*
 * Asks for a participant name before the selected files are submitted. If no files are selected,
 * it only shows a warning toast. Otherwise it places a styled edit text in an AlertDialog whose
 * buttons are rewired after show(): the negative button goes to AlertConfirmListener, and the
 * positive button goes to NameInputClickListener along with the name field and the dialog.
 */
package festival

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.FestivalFileView

class RegisterFormDialogAction(
    private val filesView: FestivalFileView,
    private val fragment: FestivalFragment2
) : () -> Unit {
    override fun invoke() {
        if (filesView.items.size <= 0) {
            FancyToast.showToast(fragment.activity, "فایلی برای ارسال انتخاب نکرده اید!!", FancyToast.WARNING)
            return
        }
        val fragment = this.fragment
        val nameView = AppCompatEditText(fragment.requireActivity())
        val helper = ViewHelper
        nameView.setTypeface(helper.regularTypeface)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text size is 15sp.
        nameView.setTextSize(2, 15.0f)
        // dp holds 10 converted by toDp and is used for the padding and the vertical margins; px
        // holds 15 converted the same way and sets the side margins.
        val dp = helper.toDp(10)
        val px = helper.toDp(15)
        nameView.setPadding(dp, dp, dp, dp)
        nameView.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.edit_text_bg_gray))
        nameView.setHint("نام شرکت کننده ...")
        val builder = AlertDialog.Builder(fragment.requireActivity())
            .setTitle("ارسال فرم ثبت\u200cنام")
            .setView(nameView)
        // Button actions are attached after show() so the dialog is not dismissed automatically
        builder.setPositiveButton("ارسال", EmptyDialogClickListener.instance)
        builder.setNegativeButton("لغو", EmptyDialogClickListener.instance)
        val dialog = builder.create()
        val window = dialog.getWindow()
        (window?.attributes)?.windowAnimations = R.style.DialogSlideAnim
        dialog.show()
        // getButton only returns the buttons once the dialog has been shown, so these calls must
        // follow show().
        val negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negative.setOnClickListener(AlertConfirmListener(fragment, dialog))
        val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positive.setOnClickListener(NameInputClickListener(nameView, dialog, fragment))
        helper.applyDialogTypeface(dialog)
        // The layout params are applied after the dialog is shown, making the field full width
        // with the margins set below.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = dp
        params.bottomMargin = dp
        params.leftMargin = px
        params.rightMargin = px
        params.gravity = 17
        nameView.setLayoutParams(params)
    }
}
