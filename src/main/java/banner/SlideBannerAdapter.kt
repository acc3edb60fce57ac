package banner

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lormevio.app.models.items.SlideItem
import com.zhpan.bannerview.BannerViewHolder
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * Shows each slide's image across its page; a tap on a page goes to [listener].
 */
class SlideBannerAdapter(listener: BaseBannerAdapter.OnPageClickListener?) : BaseBannerAdapter<SlideItem>() {

    init {
        pageClickListener = listener
    }

    override fun bindData(holder: BannerViewHolder, data: SlideItem?) {
        val imageView = holder.contentView() as ImageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(imageView).load(data?.slideImage).into(imageView)
    }
}
