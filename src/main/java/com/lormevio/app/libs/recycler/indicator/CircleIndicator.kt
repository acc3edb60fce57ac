/*
 * Sizes are fixed from the system display density when the decoration is built. On each redraw,
 * onDrawOver centres the row of dots on the list's width and asks activePosition which dot to
 * fill.
 */
package com.lormevio.app.libs.recycler.indicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot per item along the bottom of a horizontal paging list, the dot of the page in
 * view filled white and the others translucent.
 */
class CircleIndicator : RecyclerView.ItemDecoration() {

    private val density = Resources.getSystem().displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val bottomOffset = 12 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val count = parent.adapter?.itemCount ?: 0
        // A missing adapter counts as zero items, so no dots are drawn for zero or one item.
        if (count <= 1) return
        val width = radius * 2 * count + spacing * (count - 1)
        // With density 2 and 3 items, radius is 6 and spacing 16, so width is 6*2*3+16*2 = 68; a
        // 400px list puts the first centre at (400-68)/2+6 = 172, then at 200 and 228.
        var x = (parent.width - width) / 2 + radius
        val y = parent.height - bottomOffset
        val active = activePosition(parent)
        for (i in 0 until count) {
            // An alpha of 102 out of 255 makes the other dots about 40% opaque.
            paint.color = if (i == active) Color.WHITE else Color.argb(102, 255, 255, 255)
            c.drawCircle(x, y, radius, paint)
            x += radius * 2 + spacing
        }
    }

    private fun activePosition(parent: RecyclerView): Int {
        // Without a LinearLayoutManager the first dot is always the active one.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return 0
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        // In the middle of a swipe, when no item is wholly visible, the first partly visible item
        // counts as the active one.
        return if (position != RecyclerView.NO_POSITION) position else layoutManager.findFirstVisibleItemPosition()
    }
}
