/*
 * Replacement for BannerViewPager (com.zhpan.bannerview), which the registry does not serve;
 * written from the app's callers. A ViewPager2 of banner pages with a page indicator over its
 * bottom edge, turning to the next page every interval while it is attached and has two or more
 * pages.
 */
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2

open class BannerViewPager<T> @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val viewPager = ViewPager2(getContext())
    val indicatorOptions = IndicatorOptions()
    var adapter: BaseBannerAdapter<T>? = null
    private var interval = 3000
    private val indicator = IndicatorView(getContext())
    private val nextPage = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            // Going from the last page to 0 with a smooth scroll runs the pager back over every
            // page. The library's circular loop instead moves straight on to the first page.
            if (count > 1) viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
            postDelayed(this, interval.toLong())
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val density = resources.displayMetrics.density
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, (20 * density).toInt()).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.setPosition(position, positionOffset)
            }
        })
    }

    fun setInterval(interval: Int) {
        this.interval = interval
    }

    fun setRTLMode(rtl: Boolean) {
        viewPager.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    /** Puts the adapter on the pager; the pages come from create(data) or refreshData. */
    fun create() {
        viewPager.adapter = adapter
        indicator.invalidate()
    }

    fun create(data: List<T>?) {
        create()
        refreshData(data)
    }

    fun refreshData(data: List<T>?) {
        adapter?.setData(data)
        viewPager.setCurrentItem(0, false)
        indicator.setPosition(0, 0f)
        if (isAttachedToWindow) startLoop()
    }

    fun getData(): List<T> = adapter?.getData() ?: emptyList()

    fun startLoop() {
        removeCallbacks(nextPage)
        if ((adapter?.itemCount ?: 0) > 1) {
            postDelayed(nextPage, interval.toLong())
        }
    }

    fun stopLoop() {
        removeCallbacks(nextPage)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    private inner class IndicatorView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val rect = RectF()
        private var position = 0
        private var offset = 0f

        fun setPosition(position: Int, offset: Float) {
            this.position = position
            this.offset = offset
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            val count = adapter?.itemCount ?: 0
            if (count < 2) return
            val options = indicatorOptions
            val density = resources.displayMetrics.density
            val height = 6 * density
            val width = if (options.indicatorStyle == IndicatorOptions.STYLE_DASH ||
                options.indicatorStyle == IndicatorOptions.STYLE_ROUND_RECT) 3 * height else height
            val gap = height
            val radius = if (options.indicatorStyle == IndicatorOptions.STYLE_DASH) 0f else height / 2
            val total = count * width + (count - 1) * gap
            val start = (this.width - total) / 2
            val top = (this.height - height) / 2
            val rtl = options.orientation == IndicatorOptions.ORIENTATION_RTL
            fun left(index: Float) = if (rtl) start + total - width - index * (width + gap) else start + index * (width + gap)

            paint.color = options.normalSliderColor
            for (i in 0 until count) {
                rect.set(left(i.toFloat()), top, left(i.toFloat()) + width, top + height)
                canvas.drawRoundRect(rect, radius, radius, paint)
            }
            val checked = if (options.slideMode == 0) position.toFloat() else position + offset
            paint.color = options.checkedSliderColor
            rect.set(left(checked), top, left(checked) + width, top + height)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
