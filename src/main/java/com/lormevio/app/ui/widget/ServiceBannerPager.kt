/*
 * A looping-capable banner of SlideItem whose views come from SlideViewFactory. Auto-looping is
 * stopped and the indicator colors and modes are set before create() builds it. After that, the
 * inner RecyclerView of the ViewPager2 gets overscroll and nested scrolling turned off and change
 * animations removed.
 */
package com.lormevio.app.ui.widget

import actions.SlideViewFactory
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import banner.SlideBannerAdapter
import com.lormevio.app.models.items.SlideItem
import com.zhpan.bannerview.BannerViewPager

class ServiceBannerPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BannerViewPager<SlideItem>(context, attrs, 0) {

    init {
        indicatorOptions.slideMode = 2
        indicatorOptions.indicatorStyle = 4
        setRTLMode(true)
        indicatorOptions.orientation = 3

        overScrollMode = OVER_SCROLL_NEVER

        isNestedScrollingEnabled = false

        stopLoop()
        // setInterval gives a 5000 ms period, set while looping is stopped.
        setInterval(5000)
        val color = Color.parseColor("#0d143c")
        // This local copy refers to the same options object as the property used above.
        val indicatorOptions = this.indicatorOptions
        indicatorOptions.checkedSliderColor = color
        indicatorOptions.normalSliderColor = Color.RED

        adapter = SlideBannerAdapter(SlideViewFactory(this@ServiceBannerPager, context))
        // Called after all options and the adapter are set, so they are in place when the banner
        // is built.
        create()

        // Access the ViewPager2 directly
        (this.getChildAt(0) as? ViewPager2)
            ?.getChildAt(0).let { child ->
                if (child is RecyclerView) {
                    // ViewPager2 keeps its pages in a RecyclerView at child index 0. The let block
                    // runs even when the lookup gives null, so the is-check also filters null.
                    val recyclerView = child as RecyclerView
                    recyclerView.overScrollMode = OVER_SCROLL_NEVER
                    recyclerView.isNestedScrollingEnabled = false
                    // A change duration of 0 removes the animation time for item change
                    // notifications.
                    recyclerView.itemAnimator?.changeDuration = 0
                }
            }
    }

}
