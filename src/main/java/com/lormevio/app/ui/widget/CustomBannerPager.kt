/*
 * BannerViewPager with item type Any? whose constructor passes null for both superclass arguments.
 */
package com.lormevio.app.ui.widget

import com.zhpan.bannerview.BannerViewPager

class CustomBannerPager protected constructor() :
    BannerViewPager<Any?>(null, null)
