package com.lormevio.app.libs.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A small dark rounded box with a spinner, shown over the screen while a request runs. It is not
 * cancelable, so only GlobalDialogManager.dismiss closes it.
 */
class IOSLoadingDialog : DialogFragment() {

    init {
        isCancelable = false
    }

    /** show() clears the dismissed state that the last dismiss left, so the next dismiss closes it. */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) show(manager, tag)
        else manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val density = context.resources.displayMetrics.density
        val box = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.argb(204, 0, 0, 0))
                cornerRadius = 12 * density
            }
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        val size = (80 * density).toInt()
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box, ViewGroup.LayoutParams(size, size))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }
}
