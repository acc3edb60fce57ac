/*
 * Builds a horizontal bar of four tool icons (pen, eraser, pattern, sticker), each centred in its
 * own wrapper layout, and marks the chosen icon with a scale animation. Construction sizes the
 * icons from the screen class and gives each icon a debounced click action that receives this
 * view. It then animates the pen icon as the starting choice. animateSelection is public so the
 * highlight can be moved from outside, and onToolSelected holds the callback that setClickListener
 * swaps in.
 */
package com.lormevio.app.ui.widget

import app.ui.actions.NoOpPaintCallback
import app.ui.actions.PatternTabAction
import app.ui.actions.SelectEraserLambda
import app.ui.actions.SelectPenLambda
import app.ui.actions.StickerTabAction
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.lormevio.app.R
import app.util2.ViewHelper
import app.coroutines.MiscUtils

class PaintBottomMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    enum class Tool { PEN, ERASER, PATTERN, STICKER }

    val penIcon: AppCompatImageView = AppCompatImageView(context).apply { setImageResource(R.drawable.paint_tool_pencil) }

    val eraserIcon: AppCompatImageView = AppCompatImageView(context).apply { setImageResource(R.drawable.paint_tool_eraser) }

    val patternIcon: AppCompatImageView = AppCompatImageView(context)
        .apply { setImageResource(R.drawable.paint_tool_pattern) }

    val stickerIcon: AppCompatImageView = AppCompatImageView(context)
        .apply { setImageResource(R.drawable.paint_tool_sticker) }

    /**
     * Starts as NoOpPaintCallback so it holds a callback before setClickListener runs; since it is
     * a public var, assigning it directly has the same effect.
     */
    var onToolSelected: (Tool) -> Unit = NoOpPaintCallback

    /**
     * Must stay declared above init: property initialisers and init blocks run in source order, so
     * wrapInLayout would read 0 otherwise. Small screens get 40 and others 55, passed through
     * ViewHelper.toDp.
     */
    private val iconSize = if (MiscUtils.isSmallScreen()) ViewHelper.toDp(40) else ViewHelper.toDp(55)
    /**
     * Keeps the last started scale animation so the next selection can cancel and reset it before
     * a fresh one is loaded.
     */
    private var animation: Animation? = null

    init {
        val margin = if (MiscUtils.isSmallScreen()) ViewHelper.toDp(5) else ViewHelper.toDp(10)

        setGravity(Gravity.CENTER)
        setPadding(margin, margin, margin, margin)
        orientation = HORIZONTAL

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }

        // Zero width plus a weight makes the four wrappers split the row width equally, since all
        // four share this weight of 0.8.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 0.8f
            gravity = Gravity.CENTER
        }

        addView(wrapInLayout(penIcon), params)
        addView(wrapInLayout(eraserIcon), params)
        addView(wrapInLayout(patternIcon), params)
        addView(wrapInLayout(stickerIcon), params)

        ViewHelper.setDebouncedClickListener(penIcon, SelectPenLambda(this))
        ViewHelper.setDebouncedClickListener(eraserIcon, SelectEraserLambda(this))
        ViewHelper.setDebouncedClickListener(patternIcon, PatternTabAction(this))
        ViewHelper.setDebouncedClickListener(stickerIcon, StickerTabAction(this))

        animateSelection(penIcon)
    }

    private fun wrapInLayout(icon: ImageView): LinearLayout = LinearLayout(context).apply {
        gravity = Gravity.CENTER
        addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
    }

    fun animateSelection(selected: ImageView) {
        listOf(penIcon, eraserIcon, patternIcon, stickerIcon).forEach {
            it.clearAnimation()
        }

        animation?.cancel()
        animation?.reset()
        animation = AnimationUtils.loadAnimation(context, R.anim.scale_out)
        selected.startAnimation(animation)
    }

    fun setClickListener(listener: (Tool) -> Unit) {
        this.onToolSelected = listener
    }
}
