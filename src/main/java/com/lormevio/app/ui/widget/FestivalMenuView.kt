/*
 * Builds a horizontal flex row of four colored menu items, each an ItemLayoutView whose title,
 * icon, tint and tag come from a MenuItemModel. A tap on any item sends that item's tag string to
 * the OnItemClick given to setItemValue. The listener is read at tap time, so it can be set after
 * the items exist. selectRegisterItem depends on the add order in init, since it finds the
 * register item by child index 2.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import androidx.core.view.ViewCompat
import app.util2.ViewHelper
import app.media3.MenuItemModel
import app.coroutines.MiscUtils
import app.ui.actions.ItemLayoutView

class FestivalMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlexboxLayout(context, attrs, 0) {

    companion object {
        /**
         * Evaluated once, when the companion is first loaded, so every instance in the process
         * shares the same screen-size decision.
         */
        val isLargeScreen: Boolean = MiscUtils.isTabletScreen()
    }

    /**
     * On large screens each item gets width 0 and flexGrow 1, so the four items split the row
     * width equally; otherwise each keeps its own content width. One instance is reused for every
     * item added.
     */
    private val itemLayoutParams: FlexboxLayout.LayoutParams = when (isLargeScreen) {
        true -> FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply { flexGrow = 1f }
        false -> FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private var itemClickListener: OnItemClick? = null

    init {
        flexDirection = FlexDirection.ROW
        justifyContent = 2

        // Order matters: selectRegisterItem expects the third child, index 2, to be the register
        // item.
        addMenuItem("برندگان", R.drawable.ic_bordenegan, "winner", Color.BLUE)
        addMenuItem("موارد ارسالی", R.drawable.ic_sent_files, "sent_file", Color.parseColor("#0d143c"))
        addMenuItem("ثبت نام", R.drawable.ic_register, "register", Color.GREEN)
        addMenuItem("جزئیات", R.drawable.ic_information, "info", Color.RED)
    }

    fun addMenuItem(
        title: String,
        iconRes: Int,
        tag: String,
        color: Int,
    ) {
        val layout = ItemLayoutView(context).apply {
            MenuItemModel().also {
                it.title = title
                it.iconRes = iconRes
                it.tag = tag
                it.color = color

                // Values reach the view only when binding exists; without it the view's tag stays
                // null and a tap reports the string "null".
                this.binding?.let { binding ->
                    binding.title.text = it.title
                    this.tag = it.tag
                    binding.title.setTextColor(it.color)
                    binding.icon.setImageResource(it.iconRes)
                    ViewHelper.tintImage(binding.icon, it.color)
                    ViewCompat.setBackgroundTintList(binding.root, ColorStateList.valueOf(it.color))
                }
            }
            ViewHelper.setDebouncedClickListener(this) {
                itemClickListener?.onClick(this.tag.toString())
            }
        }
        addView(layout, itemLayoutParams)
    }

    fun setItemValue(onItemClick: OnItemClick?) {
        this.itemClickListener = onItemClick
    }

    /**
     * Resets the third child's tag, title and icon to the register values and leaves its colors as
     * they were. Nothing happens when there is no child at index 2 or it is not an ItemLayoutView.
     */
    fun selectRegisterItem() {
        (getChildAt(2) as? ItemLayoutView)?.run {
            tag = "register"
            binding?.also {
                it.title.text = "ثبت نام"
                it.icon.setImageResource(R.drawable.ic_register)
            }
        }
    }
}
