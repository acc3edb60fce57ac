/*
 * Sets up a RecyclerView as a two-column vertical grid with no overscroll effect and nested
 * scrolling off. Change animations run at zero duration, so item updates swap instantly.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VerticalGridRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int=0): RecyclerView(context,attrs,defStyle) {

    init {
        layoutManager= GridLayoutManager(context,2)
        setOverScrollMode(OVER_SCROLL_NEVER)
        isNestedScrollingEnabled=false
        itemAnimator?.changeDuration=0
    }
}
