/*
 * Replacement for a part of BannerViewPager (com.zhpan.bannerview), which the registry does not
 * serve; written from the app's callers. How the page indicator is drawn.
 */
package com.zhpan.bannerview

import android.graphics.Color

class IndicatorOptions {
    /** HORIZONTAL (0) or RTL (3): the first page's mark on the left or on the right. */
    var orientation = 0

    /** CIRCLE (0), DASH (2) or ROUND_RECT (4). */
    var indicatorStyle = 0

    /** NORMAL (0) jumps between marks; SMOOTH (2) and the others slide the checked mark along. */
    var slideMode = 0
    var normalSliderColor = Color.LTGRAY
    var checkedSliderColor = Color.WHITE

    companion object {
        const val ORIENTATION_RTL = 3
        const val STYLE_DASH = 2
        const val STYLE_ROUND_RECT = 4
    }
}
