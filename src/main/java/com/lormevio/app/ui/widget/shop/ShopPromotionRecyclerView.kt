/*
 * A RecyclerView for promotions that turns off overscroll, nested scrolling and the change
 * animation time at construction, and lets callers pick a horizontal or vertical linear layout by
 * method or by property.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShopPromotionRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    enum class LayoutType {
        HORIZONTAL,
        VERTICAL,
    }

    init {
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        // The ?. skips this when no animator is set; a zero duration makes item changes apply at
        // once.
        itemAnimator?.changeDuration = 0L
    }

    fun setLayoutType(mType: LayoutType) {
        layoutManager = when (mType) {
            // reverseLayout is true, so this list fills from the far end.
            LayoutType.HORIZONTAL -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            LayoutType.VERTICAL -> LinearLayoutManager(context)
        }
    }

    /** The layout type last assigned; assigning one applies it as [setLayoutType] does. */
    var layoutType: LayoutType? = null
        /**
         * Both this setter and the fun above would compile to setLayoutType taking a LayoutType,
         * so the setter gets another JVM name.
         */
        @JvmName("assignLayoutType") set(value) {
            field = value
            if (value != null) setLayoutType(value)
        }
}
