package actions

import android.content.Context
import com.lormevio.app.libs.imagepopup.ImagePopup
import com.lormevio.app.ui.widget.ServiceBannerPager
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * A tap on a slide opens all of the pager's slides full screen, at the tapped one.
 */
class SlideViewFactory(
    private val pager: ServiceBannerPager,
    private val context: Context
) : BaseBannerAdapter.OnPageClickListener {
    override fun onPageClick() {
        ImagePopup.showPopupWithGlideRecycler(context, ArrayList(pager.getData()), pager.viewPager.currentItem)
    }
}
