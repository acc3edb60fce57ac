/*
 * Replacement for a part of BannerViewPager (com.zhpan.bannerview), which the registry does not
 * serve; written from the app's callers.
 */
package com.zhpan.bannerview.utils

object BannerUtils {
    /** The index in the data of the page at [position] when the pages repeat every [pageSize]. */
    @JvmStatic
    fun getRealPosition(position: Int, pageSize: Int): Int = if (pageSize == 0) 0 else position % pageSize
}
