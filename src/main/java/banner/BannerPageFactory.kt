package banner

import android.content.Context
import app.shop.ui2.BannerImageAdapter
import com.lormevio.app.libs.imagepopup.ImagePopup
import com.lormevio.app.ui.widget.shop.ShopBannerPager

/**
 * A tap on a banner image opens all of the pager's images full screen, at the tapped one.
 */
class BannerPageFactory(
    private val pager: ShopBannerPager,
    private val context: Context
) : BannerImageAdapter.OnBannerClickListener {
    override fun onBannerClick() {
        ImagePopup.showPopupList(context, ArrayList(pager.getData()), pager.viewPager.currentItem)
    }
}
