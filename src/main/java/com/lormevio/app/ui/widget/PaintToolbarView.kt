/*
 * Builds a horizontal toolbar of five image buttons (back, undo, clear, zoom and save), each
 * reporting its string id to one shared click callback. The buttons are added in onFinishInflate,
 * so they appear only when the view is inflated from a layout. A weighted empty view between clear
 * and zoom pushes zoom and save to the far end. setItemClickListener may be called before or after
 * inflation, because each button reads onItemClick at tap time.
 */
package com.lormevio.app.ui.widget

import app.ui.actions.IgnoreStringCallback
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.lormevio.app.R
import app.util2.ViewHelper
import app.coroutines.MiscUtils

class PaintToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val activeIconSize = if (MiscUtils.isLargeScreen()) ViewHelper.toDp(48) else ViewHelper.toDp(40)
    private val iconSize = if (MiscUtils.isLargeScreen()) ViewHelper.toDp(60) else ViewHelper.toDp(50)
    private var onItemClick: (String) -> Unit = IgnoreStringCallback

    init {
        setGravity(Gravity.CENTER)
        orientation = HORIZONTAL

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val btnParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            val margin = ViewHelper.toDp(5)
            setMargins(margin, margin, margin, margin)
        }

        // Zero width with weight 1 makes this spacer take all the width the buttons leave over.
        var params = LayoutParams(0, 1).apply {
            weight = 1F
        }

        addView(createButton("back", R.drawable.paint_back_button_selector, false), btnParams)
        addView(createButton("undo", R.drawable.paint_undo_button_selector, true), btnParams)
        addView(createButton("clear", R.drawable.paint_clear_button_selector, true), btnParams)
        addView(View(context), params)
        addView(createButton("zoom", R.drawable.paint_zoom_button_selector, true), btnParams)
        addView(createButton("save", R.drawable.paint_save_button_selector, false), btnParams)

    }

    fun createButton(buttonId: String, iconRes: Int, active: Boolean): View {
        val container = FrameLayout(context).apply {
            setBackgroundResource(R.drawable.button_ripple_active)
        }

        // Active buttons get the smaller size: 48 against 60 on large screens, and 40 against 50
        // elsewhere.
        val size = if (active) activeIconSize else iconSize
        val imageLayoutParams = LayoutParams(size, size)

        // The icon neither focuses nor takes clicks, so taps land on the ripple container that
        // carries the listener.
        val icon = AppCompatImageView(container.context).apply {
            isFocusable = false
            isClickable = false
            setBackgroundResource(iconRes)
        }
        container.addView(icon, imageLayoutParams)
        ViewHelper.setDebouncedClickListener(container) {
            onItemClick(buttonId)
        }
        return container
    }

    fun setItemClickListener(listener: (String) -> Unit) {
        this.onItemClick = listener
    }
}
