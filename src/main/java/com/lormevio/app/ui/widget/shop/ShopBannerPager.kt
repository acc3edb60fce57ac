/*
 * Sets up a banner carousel of strings entirely at construction: it sets indicator style and
 * colors, stops auto-looping, installs a BannerImageAdapter built on a BannerPageFactory and calls
 * create(). After create(), it reaches into the first child ViewPager2 and that pager's inner
 * RecyclerView to turn off overscroll and nested scrolling there as well.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import banner.BannerPageFactory
import com.zhpan.bannerview.BannerViewPager
import app.shop.ui2.BannerImageAdapter

class ShopBannerPager(context: Context)
    : BannerViewPager<String>(context, null, 0) {

    init {
        indicatorOptions.slideMode = 2
        indicatorOptions.indicatorStyle = 4
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false

        stopLoop()

        val selectedColor = Color.parseColor("#0d143c")
        val indicatorOptions = this.indicatorOptions
        indicatorOptions.checkedSliderColor = selectedColor
        indicatorOptions.normalSliderColor = Color.RED

        adapter = BannerImageAdapter(BannerPageFactory(this, context))

        // The as? casts below make the inner tweaks do nothing when the first child is not a
        // ViewPager2 or its first child is not a RecyclerView.
        create()


        // disabling overscroll
        (getChildAt(0) as? ViewPager2)?.run {
            (getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                // A zero change duration makes item changes redraw without a fade.
                itemAnimator?.changeDuration = 0
            }
        }
    }
}
