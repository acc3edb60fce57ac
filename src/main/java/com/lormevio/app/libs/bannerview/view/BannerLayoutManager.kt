/*
 * A LinearLayoutManager, horizontal and reversed by default, whose smooth scrolls to a position
 * move at a fixed rate set by duration and the screen density.
 */
package com.lormevio.app.libs.bannerview.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class BannerLayoutManager @JvmOverloads constructor(context: Context?,orientation: Int = RecyclerView.HORIZONTAL,
                                                    reverseLayout: Boolean = true)
    : LinearLayoutManager(context, orientation, reverseLayout) {
    // this determine speed in milisecond(lower is faster)
    private val duration = 100f

    // this method set smooth scrolling speed
    override fun smoothScrollToPosition(recyclerView: androidx.recyclerview.widget.RecyclerView,
                                        state: androidx.recyclerview.widget.RecyclerView.State, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(
            recyclerView.context
        ) {
            // Returns milliseconds per pixel: at 480 dpi this is 100 / 480 ≈ 0.21 ms, so a 1080 px
            // scroll takes about 225 ms, and denser screens spend less time on each of their
            // smaller pixels.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return duration / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
