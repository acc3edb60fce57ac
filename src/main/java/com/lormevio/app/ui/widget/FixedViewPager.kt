/*
 * A ViewPager whose swiping can be switched off. When pagingEnabled is false it neither intercepts
 * nor handles touch events, so children still receive them but pages do not move by touch.
 */
package com.lormevio.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

@SuppressLint("ClickableViewAccessibility")
class FixedViewPager : ViewPager {

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Checked on every touch event, so a change takes effect from the next event.
     */
    var pagingEnabled: Boolean = true

    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override final fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns whether the pager handled the event; false when paging is disabled.
        return pagingEnabled && super.onTouchEvent(event)
    }
}
