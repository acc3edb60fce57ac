/*
 * Draws one circle per page in a horizontal row centered in the view, filling the selected one
 * dark gray and the rest light gray. setCount changes the row's size and clamps the selection,
 * while onPageSelected only redraws. The measured width is count diameters plus the gaps between
 * them, plus horizontal padding.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util2.ViewHelper

/**
 * A row of dots, one per page, with the selected page's dot filled.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var count = 0
    private var selected = 0
    private val radius = ViewHelper.toDp(4).toFloat()
    private val gap = ViewHelper.toDp(8).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCount(count: Int) {
        this.count = count
        // Keeps selected within 0..count-1; with count 0 the upper bound is coerced to 0, so
        // selected becomes 0.
        selected = selected.coerceIn(0, (count - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    fun onPageSelected(position: Int) {
        // Not clamped here: a position outside 0 until count leaves every dot light.
        selected = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * radius * 2 + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (radius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count * radius * 2 + (count - 1).coerceAtLeast(0) * gap
        // With count 3, radius 4 and gap 8, total is 3*8+2*8=40, and the first center sits one
        // radius inside the left end of that centered span.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, y, radius, paint)
            x += radius * 2 + gap
        }
    }
}
