/*
 * Draws three stacked dots of growing size and acts as one tap target that steps the pen size
 * through three settings, reporting each new size to a listener. selectedSize holds the current
 * step and decides which dot gets the size_dot_default drawable while the other two get
 * size_dot_selected. init lays out the dots and calls resetSelection, so the view starts on step
 * 1. Taps change nothing until setSizeChangeListener attaches the handler.
 */
package com.lormevio.app.ui.widget

import app.ui.actions.AppComponentRegistrar
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.lormevio.app.R
import app.util2.ViewHelper
import app.coroutines.MiscUtils
import enums.EnumUtils

class PaintPenSizeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val smallDot = AppCompatImageView(context).apply {
        isFocusable = false
        isClickable = false
    }

    private val mediumDot = AppCompatImageView(context).apply {
        isFocusable = false
        isClickable = false
    }

    private val largeDot = AppCompatImageView(context).apply {
        isFocusable = false
        isClickable = false
    }

    /**
     * Set to 1 by resetSelection and to 2 or 3 by the click handler.
     */
    private var selectedSize = 1

    init {
        // Large screens use 14, 19 and 24 and other screens 9, 14 and 19, each passed through
        // ViewHelper.toDp, so each dot is one step larger than the one above it.
        val smallSize = if (MiscUtils.isLargeScreen()) ViewHelper.toDp(14) else ViewHelper.toDp(9)
        val mediumSize = if (MiscUtils.isLargeScreen()) ViewHelper.toDp(19) else ViewHelper.toDp(14)
        val largeSize = if (MiscUtils.isLargeScreen()) ViewHelper.toDp(24) else ViewHelper.toDp(19)

        val margin = if (MiscUtils.isLargeScreen()) ViewHelper.toDp(5) else ViewHelper.toDp(2)

        setGravity(Gravity.CENTER)
        orientation = VERTICAL

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }

        var params = LayoutParams(smallSize, smallSize).apply {
            setMargins(0, margin, 0, margin)
        }
        addView(smallDot, params)

        params = LayoutParams(mediumSize, mediumSize).apply {
            setMargins(0, margin, 0, margin)
        }
        addView(mediumDot, params)

        params = LayoutParams(largeSize, largeSize).apply {
            setMargins(0, margin, 0, margin)
        }
        addView(largeDot, params)

        resetSelection()
    }

    private fun resetSelection() {
        smallDot.setBackgroundResource(R.drawable.size_dot_default)
        mediumDot.setBackgroundResource(R.drawable.size_dot_selected)
        largeDot.setBackgroundResource(R.drawable.size_dot_selected)
        selectedSize = 1
    }

    fun setSizeChangeListener(listener: (size: Int) -> Unit) {
        // Each tap moves on to the next of the three pen sizes
        ViewHelper.setDebouncedClickListener(this) {
            AppComponentRegistrar.sizeName(selectedSize)
            // The branch comes from EnumUtils.ordinal of the current step: branch 0 marks the
            // medium dot and reports 35, branch 1 marks the large dot and reports 75, and branch 2
            // returns to the small dot and reports 5. A result outside 0 to 2 matches no branch,
            // so that tap leaves the dots and selectedSize unchanged and the listener is not
            // called.
            when (EnumUtils.ordinal(selectedSize)) {
                0 -> {
                    smallDot.setBackgroundResource(R.drawable.size_dot_selected)
                    mediumDot.setBackgroundResource(R.drawable.size_dot_default)
                    largeDot.setBackgroundResource(R.drawable.size_dot_selected)
                    selectedSize = 2
                    listener(35)
                }

                1 -> {
                    smallDot.setBackgroundResource(R.drawable.size_dot_selected)
                    mediumDot.setBackgroundResource(R.drawable.size_dot_selected)
                    largeDot.setBackgroundResource(R.drawable.size_dot_default)
                    selectedSize = 3
                    listener(75)
                }

                2 -> {
                    resetSelection()
                    listener(5)
                }
            }
        }
    }
}
