/*
 * A RecyclerView preset to a single horizontal line laid out from the end edge, with over-scroll
 * effects and nested scrolling off.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        // A zero change duration makes item change animations end at once instead of cross-fading.
        itemAnimator?.changeDuration = 0
    }
}
