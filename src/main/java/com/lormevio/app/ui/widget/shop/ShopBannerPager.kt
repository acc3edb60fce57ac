package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import banner.BannerPageFactory
import com.zhpan.bannerview.BannerViewPager
import app.shop.ui2.BannerImageAdapter

/**
 * Pager of banner image URLs. The settings on y.a().l and the adapter are assigned before j() is
 * called.
 */
class ShopBannerPager(context: Context)
    : BannerViewPager<String>(context, null, 0) {

    init {
        y.a().l.c = 2
        y.a().l.b = 4
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false

        o()

        val selectedColor = Color.parseColor("#0d143c")
        val indicatorOptions = y.a().l
        indicatorOptions.e = selectedColor
        indicatorOptions.f = Color.RED

        A = BannerImageAdapter(BannerPageFactory(this, context))

        j()


        // disabling overscroll
        (getChildAt(0) as? ViewPager2)?.run {
            (getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                itemAnimator?.changeDuration = 0
            }
        }
    }
}
