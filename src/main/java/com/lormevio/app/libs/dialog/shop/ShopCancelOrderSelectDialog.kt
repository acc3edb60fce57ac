/*
 * Shows a centred card dialog that asks how many units of a shop order item to cancel or return,
 * and passes the entered number to onApplied. The item's count, title, optional tag and image fill
 * the card. The count field gets a RangeInputFilter built from item.count, and confirm dismisses
 * and calls back only when the field is not blank. After show(), a coroutine waits briefly and
 * then puts focus on the count field.
 */
package com.lormevio.app.libs.dialog.shop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CardViewBinding
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.toast.FancyToast
import kotlinx.coroutines.launch
import app.coroutines.MiscUtils
import androidx.appcompat.app.AppCompatDialog
import app.discount.ShopOrderItem
import app.util2.RangeInputFilter
import app.util2.ViewHelper

/**
 * Holds no state: each call inflates its own binding and builds a new dialog, so separate calls
 * share nothing.
 */
object ShopCancelOrderSelectDialog {

    fun showDialog(
        activity: FragmentActivity?,
        item: ShopOrderItem,
        cancel: Boolean,
        onApplied: (count: Int) -> Unit
    ) {
        // A null activity makes the call do nothing: no dialog is shown and onApplied is never
        // called.
        if (activity != null) {
            val binding = CardViewBinding.inflate(activity.layoutInflater)

            val popup = AppCompatDialog(activity, R.style.AlertUserListViewDialogAlert)
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE)
            popup.setContentView(binding.root)
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame behind it.
            popup.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )

            ViewHelper.setDebouncedClickListener(binding.closeImg) { popup.dismiss() }
            ViewHelper.setDebouncedClickListener(binding.confirmButton) {
                val text = binding.editText.text.toString()
                // Blank input shows a warning toast and keeps the dialog open. Non-blank text
                // dismisses the dialog first, then passes the text parsed with toInt to onApplied.
                if (text.isNotBlank()) {
                    popup.dismiss()
                    onApplied(text.toInt())
                } else {
                    FancyToast.showToast(activity, "تعداد را وارد کنید!", FancyToast.WARNING)
                }
            }

            binding.titleText.typeface = ViewHelper.regularTypeface
            binding.numberView.typeface = ViewHelper.regularTypeface
            binding.tagTxt.typeface = ViewHelper.regularTypeface

            binding.numberView.text = item.count.toString()
            // The hint wording depends on cancel, and both variants end with item.count as the
            // maximum; for example, a count of 3 shows (3).
            binding.editText.hint = "تعداد ${if (cancel) "لغو" else "مرجوعی"} حداکثر (${item.count})"
            binding.editText.filters = arrayOf(RangeInputFilter(item.count))

            binding.titleText.text = item.title

            val shopTag = item.shopTag
            // The tag is hidden when it is null, blank or the literal text "null"; any other value
            // is shown as it is.
            if (TextUtils.isEmpty(shopTag) || shopTag.isNullOrBlank() || shopTag == "null") {
                ViewHelper.hide(binding.tagTxt)
            } else {
                binding.tagTxt.text = shopTag
            }

            Glide.with(binding.root).asDrawable().load(item.imageUrl)
                .placeholder(R.drawable.logo_o).error(R.drawable.ic_error_loading)
                .into(binding.productImage)

            val window: Window? = popup.window
            val windowLayoutParams = window?.attributes
            windowLayoutParams?.gravity = Gravity.CENTER
            window?.attributes = windowLayoutParams
            popup.show()

            // Focus the count field shortly after the dialog is shown.
            activity.lifecycleScope.launch {
                // The job runs in the activity's lifecycleScope, so the wait and the focus request
                // are cancelled if the activity is destroyed first.
                MiscUtils.delay(500)
                binding.editText.requestFocus()
            }
        }
    }
}
