/*
 * Shows a full-screen dialog where the user picks a score on a five-level icon range bar and can
 * type a title and a comment, then hands all three to onApplied. While a submit is pending, the
 * confirm button is replaced by a progress view and further confirm taps are ignored. The caller
 * ends that state with setIsRequesting(false) or tears everything down with dismiss(). The dialog
 * and binding are kept in fields so those later calls can reach them, which means showDialog must
 * run first for either call to affect any view.
 */
package com.lormevio.app.libs.dialog.shop

import app.shop.ui2.IconRangeBarAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ShopCommentBinding
import com.lormevio.app.R
import com.lormevio.app.libs.rangeseekbar.RangeBarListener
import com.lormevio.app.libs.toast.FancyToast
import androidx.appcompat.app.AppCompatDialog
import app.util2.ViewHelper

class ShopCommentDialog {
    /**
     * Holds the dialog built by showDialog; it is null before the first call and after dismiss().
     */
    private var dialog: AppCompatDialog? = null
    fun showDialog(
        activity: FragmentActivity?,
        onApplied: (score: Int, title: String, desc: String) -> Unit
    ) {
        if (activity != null) {
            this.dialog = AppCompatDialog(activity, R.style.AlertUserListViewDialogFull)
            val dialog = this.dialog
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding =
                ShopCommentBinding.inflate(
                    activity.layoutInflater
                )
            this.binding = binding
            val dialog2 = this.dialog
            dialog2?.setContentView(binding.root)

            // Drawables for the five score levels
            val adapter = IconRangeBarAdapter(
                intArrayOf(
                    2131231005,
                    2131231023,
                    2131231061,
                    2131230963,
                    2131231065
                )
            )
            // All five labels are coloured red; the array size matches the five drawables given to
            // the adapter.
            adapter.textColor = IntArray(5) { Color.RED }
            binding.rangeBar.adapter = adapter
            binding.rangeBar.position = 0
            binding.rangeBar.onGbSlideBarListener = object : RangeBarListener {

                @SuppressLint("SetTextI18n")
                override fun onPositionSelected(position: Int) {
                    // Looks up the adapter's label for the selected bar position and shows it as
                    // the score text.
                    val score = adapter.labels[position]
                    val textViewScore = binding.scoreText
                    textViewScore.text = "امتیاز شما: $score"
                }
            }

            ViewHelper.setDebouncedClickListener(binding.confirmButton) {
                // Ignores confirm taps while a submit is pending, so onApplied runs at most once
                // until setIsRequesting(false) resets the flag.
                if (!isRequesting) {
                    val currentItem = binding.rangeBar.currentItem
                    val title = binding.titleInput.text.toString()
                    val desc = binding.commentInput.text.toString()
                    // When the comment is neither blank nor the literal "null", the score, title
                    // and comment are submitted, and the progress view replaces the confirm
                    // button.
                    if (!(TextUtils.isEmpty(desc) || desc.isBlank() || desc == "null")) {
                        if (TextUtils.isEmpty(desc) || desc.isBlank() || desc == "null") {
                            FancyToast.showToast(
                                activity,
                                "متن نظر را وارد کنید!",
                                FancyToast.WARNING
                            )
                        } else {
                            this.isRequesting = true
                            ViewHelper.show(binding.progress)
                            ViewHelper.hide(binding.confirmButton)
                            onApplied(currentItem, title, desc)
                        }
                    } else if (currentItem > 0) {
                        this.isRequesting = true
                        ViewHelper.show(binding.progress)
                        ViewHelper.hide(binding.confirmButton)
                        onApplied(currentItem, "", "")
                    } else {
                        FancyToast.showToast(
                            activity,
                            "لطفا نظر خود را کاملتر بیان کنید.",
                            FancyToast.WARNING
                        )
                    }
                }
            }


            // Close only dismisses the dialog; the dialog and binding fields stay set until
            // dismiss() is called.
            ViewHelper.setDebouncedClickListener(binding.closeBtn) {
                val dialog = this.dialog
                dialog?.dismiss()
            }

            val shownDialog = this.dialog
            val window = shownDialog?.window
            val windowLayoutParams = window?.attributes
            windowLayoutParams?.gravity = Gravity.CENTER
            windowLayoutParams?.let {
                // Clears the blur-behind bit in the window attributes before they are written back
                // to the window.
                it.flags = it.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            }
            window?.attributes = windowLayoutParams
            window?.setLayout(-1, -1)
            window?.setFlags(8, 8)
            val decorView = window?.decorView
            decorView?.systemUiVisibility = 5894
            shownDialog?.show()
            // The flag set before show() is cleared again right after it, so it is in effect only
            // while the dialog is being shown.
            window?.clearFlags(8)
        }
    }

    /**
     * Dismisses the dialog and drops both references, so later setIsRequesting calls no longer
     * touch any views.
     */
    fun dismiss() {
        val dialog = this.dialog
        dialog?.dismiss()
        this.binding = null
        this.dialog = null
    }


    /**
     * Set by showDialog and read by setIsRequesting; it is null before the dialog is shown and
     * after dismiss().
     */
    var binding: ShopCommentBinding? = null
    private var isRequesting = false

    /**
     * Only false changes the views, hiding the progress view and showing confirm again so the user
     * can retry; true just sets the flag.
     */
    fun setIsRequesting(isRequesting: Boolean) {
        this.isRequesting = isRequesting
        if (!isRequesting) {
            val binding = this.binding
            if (binding != null) {
                ViewHelper.hide(binding.progress)
                ViewHelper.show(binding.confirmButton)
            }
        }
    }
}
