/*
 * Binds SlideModelPager rows: each row sizes its first banner by slide type and feeds the row's
 * slide items into the nested secondBanner. That nested banner's adapter is created once per
 * holder. onViewRecycled pauses the nested banner before default recycling runs. Rows are matched
 * by box_key_id and rebound whenever any field differs.
 */
package app.slide.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.binding.DoubleBannerBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.models.model.slide.SlideModelPager

class SlidePagerDelegate(val onClick: (item: Any) -> Unit) :
    ViewBinder<SlideModelPager, SlidePagerViewHolder>(SlideModelPager::class.java) {


    override fun bindViewHolder(item: SlideModelPager, holder: SlidePagerViewHolder) {
        holder.binding.run {

            // banner height depends on the slide type
            firstBanner.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // With a screen height of 2000, "landscape_1" gives 1200 and any unlisted type
                // gives 440.
                height = when (item.box_slide_type) {
                    "portrait_3" -> ViewHelper.toDp(58)
                    "landscape_1" -> (0.6 * ViewHelper.screenHeight).toInt()
                    else -> (0.22 * ViewHelper.screenHeight).toInt()
                }
            }
            (secondBanner.adapter as? MultiTypeAdapter)?.submitList(item.slideItems)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SlidePagerViewHolder {

        val binding = DoubleBannerBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.double_banner,
                parent,
                false
            )
        )
        // onClick becomes the callback of the nested MultiTypeAdapter.
        return SlidePagerViewHolder(binding = binding, block = onClick)
    }

    override fun onViewRecycled(holder: SlidePagerViewHolder) {
        holder.binding.secondBanner.pause()
        super.onViewRecycled(holder)
    }

    override fun areItemsTheSame(oldItem: SlideModelPager, newItem: SlideModelPager): Boolean =
        oldItem.box_key_id == newItem.box_key_id

    override fun areContentsTheSame(oldItem: SlideModelPager, newItem: SlideModelPager): Boolean =
        oldItem == newItem
}
