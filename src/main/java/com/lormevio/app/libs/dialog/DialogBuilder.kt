/*
 * Builds and shows AppCompat alert dialogs from an Activity: a question dialog with a positive and
 * a cancel button, and a dialog with a single text field. It also offers a helper that cancels a
 * dialog after a pause. Each delayed click action is launched in the activity's lifecycleScope
 * after MiscUtils.delay, so the activity passed in must be a FragmentActivity. Both dialogs follow
 * the same setup order: build, attach a dismiss listener that calls CoroutineUtils.hideKeyboard,
 * create, set the AnimSlideBottom window animation, show, and then apply
 * ViewHelper.applyDialogTypeface.
 */
package com.lormevio.app.libs.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lormevio.app.R
import com.lormevio.app.libs.toast.FancyToast
import com.google.gson.internal.CoroutineUtils
import androidx.core.content.ContextCompat
import app.coroutines.MiscUtils
import app.util2.ViewHelper
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch

object DialogBuilder {

    /** Cancels the dialog 200 ms after its cancel button is tapped. */
    @JvmStatic
    fun cancelAfterDelay(activity: Activity, dialog: AlertDialog, view: View) {
        (activity as FragmentActivity).lifecycleScope.launch {
            MiscUtils.delay(200)
            dialog.cancel()
        }
    }

    /**
     * The activity must also be a FragmentActivity, or the cast throws when the positive button is tapped.
     * positiveListener runs inside the launched block after MiscUtils.delay(200), not directly in the
     * click callback.
     */
    @JvmStatic
    fun showQuestionDialog(activity: Activity, title: String, positiveText: String = "", positiveListener: ()->Unit){

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity).setTitle(title)
        builder.setPositiveButton(positiveText) { _: DialogInterface, _: Int ->
            (activity as FragmentActivity).lifecycleScope.launch {
                MiscUtils.delay(200)
                positiveListener()
            }
        }
        builder.setNegativeButton(android.R.string.cancel) { _: DialogInterface, _: Int ->

        }
        // Fires however the dialog closes, including after the empty cancel handler above, because
        // AlertDialog dismisses itself on a button tap by default.
        builder.setOnDismissListener { CoroutineUtils.hideKeyboard(activity) }
        val dialog = builder.create()
        dialog.window?.attributes?.windowAnimations = R.style.AnimSlideBottom
        dialog.show()
        // Called after show(), once the dialog's views have been created.
        ViewHelper.applyDialogTypeface(dialog)
    }

    fun showSaveDialog(activity: Activity, hint: String, title: String,
                       positiveText: String = "",
                       errorText: String, positiveListener: (String)->Unit) {

        // Built in code so it can be passed to setView; its layout params are set at the end,
        // after show().
        val input = AppCompatEditText(activity)
        input.gravity = Gravity.RIGHT
        input.typeface = ViewHelper.regularTypeface
        input.textSize = 15F
        val padding = ViewHelper.toDp(10)
        val margin = ViewHelper.toDp(15)
        input.setPadding(padding, padding, padding, padding)
        input.background = ContextCompat.getDrawable(activity, R.drawable.edit_text_background)
        input.hint = hint
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity).setTitle(title).setView(input)
        builder.setOnDismissListener { CoroutineUtils.hideKeyboard(activity) }
        // The empty listener only makes the button appear. Its real handler is attached after
        // show(), because getButton returns null until then.
        builder.setPositiveButton(positiveText) { _: DialogInterface, _: Int -> }
        builder.setNegativeButton(android.R.string.cancel) { _: DialogInterface, _: Int ->

        }

        val dialog = builder.create()
        dialog.window?.attributes?.windowAnimations = R.style.AnimSlideBottom
        dialog.show()
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setOnClickListener {
            (activity as FragmentActivity).lifecycleScope.launch {
                MiscUtils.delay(200)
                dialog.cancel()
            }
        }
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Replacing the button's click listener removes AlertDialog's automatic dismiss, so the
        // dialog stays open until the input is accepted.
        positiveButton.setOnClickListener {
            val inputText = input.text.toString()
            // Only an empty string is rejected; a single space passes and is handed to
            // positiveListener unchanged.
            if (inputText.isNotEmpty()){
                // The text is read before dismissing. The listener then runs 500 ms later, after
                // the dismiss listener has had its turn.
                dialog.dismiss()
                (activity as FragmentActivity).lifecycleScope.launch {
                    MiscUtils.delay(500)
                    positiveListener(inputText)
                }
            }else{
                FancyToast.showToast(activity, errorText, FancyToast.WARNING)
            }
        }
        ViewHelper.applyDialogTypeface(dialog)

        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Vertical margins reuse the padding value, toDp(10), and horizontal ones use the margin
        // value, toDp(15).
        lp.topMargin = padding
        lp.bottomMargin = padding
        lp.leftMargin = margin
        lp.rightMargin = margin
        lp.gravity = Gravity.CENTER
        input.layoutParams = lp
    }
}
