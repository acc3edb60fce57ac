/*
 * Builds and shows a full-screen, centered dialog listing TagValueItem values so the user can pick
 * one. The value matching the previous selection is flagged before the adapter is created. A
 * tapped value goes to onApplied and the dialog closes. The close image calls onApplied(null)
 * instead. The window is made non-focusable while the immersive system UI flags are applied and
 * shown, and is made focusable again right after show.
 */
package com.lormevio.app.libs.dialog.shop

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.lormevio.app.R
import com.lormevio.app.ui.widget.shop.FilterSelectView

import app.ui.binding.ModeLayoutBinding
import app.filter.items.TagValueItem
import app.util2.ViewHelper

import androidx.appcompat.app.AppCompatDialog

object FilterSelectDialog {

    fun showDialog(
        activity: FragmentActivity,
        title: String?,
        oldSelection: String?,
        data: ArrayList<TagValueItem>,
        onApplied: (tag: String?) -> Unit
    ) {
        val dialog = AppCompatDialog(activity, R.style.dpDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootView = activity.layoutInflater.inflate(
            R.layout.filter_select_dialog,
            null, false
        )
        val binding = ModeLayoutBinding.bind(rootView)
        dialog.setContentView(binding.root)
        binding.titleView.text = title
        // The last item matching the previous selection is marked as selected
        data.reversed().firstOrNull { it.valueId == oldSelection }?.isValueSelected = true
        // The adapter reports the chosen tag string, which is forwarded before the dialog closes.
        binding.recycler.adapter = FilterSelectView.FilterAdapter(data){
            onApplied(it)
            dialog.dismiss()
        }
        val window: Window? = dialog.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        if (layoutParams != null) {
            // Masking with the inverted bit clears only FLAG_BLUR_BEHIND and keeps every other
            // window flag.
            layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        }
        window?.attributes = layoutParams
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        val decorView = window?.decorView
        // Hides the status and navigation bars and lays content out behind them, with sticky
        // immersive mode so the bars hide again after a swipe reveals them.
        val uiOptions =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView?.systemUiVisibility = uiOptions
        dialog.show()
        // Make the window focusable again once it is shown
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // null tells the caller the dialog was closed without a choice.
        ViewHelper.setDebouncedClickListener(binding.closeImg) {
            onApplied(null)
            dialog.dismiss()
        }

        return
    }

}
