/*
 * A RecyclerView preset to a horizontal three-span grid laid out from the end, in which the item
 * at position 0 takes all three spans.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalGridRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, true).apply {
            this.spanSizeLookup = SpanSizeLookup()
        }
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        itemAnimator?.changeDuration = 0
    }

    // The first item spans the whole row, all others take a single span
    class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Position 0 returns 3, so in this horizontal grid it fills a whole column; positions
            // 1 to 3 then share the next column.
            return if (position == 0) 3 else 1
        }
    }
}
