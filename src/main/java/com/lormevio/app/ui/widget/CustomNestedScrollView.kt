/*
 * NestedScrollView that, from every constructor, marks itself a scroll container, stretches its
 * child to fill the viewport and applies system window insets.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    init {
        isScrollContainer = true
        isFillViewport = true
        fitsSystemWindows = true
    }
}
