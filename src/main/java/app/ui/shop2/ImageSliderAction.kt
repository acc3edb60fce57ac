package app.ui.shop2

import com.lormevio.app.ui.widget.shop.ShopBannerPager

/**
 * Puts the product images on the detail slider once it is laid out. [kind] is the caller's branch
 * id (5: product images); a null list leaves the slider as it is.
 */
class ImageSliderAction(
    private val slider: ShopBannerPager,
    private val images: List<String>?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        if (kind == 5) images?.let { slider.refreshData(it) }
    }
}
