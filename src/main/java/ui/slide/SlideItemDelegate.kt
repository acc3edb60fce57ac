/*
 * Shows one SlideItem as a rounded image at a fixed height. createViewHolder forces the row's
 * height to itemHeight before wrapping it in a SlideItemHolder. bindViewHolder loads slideImage
 * with Glide and shows the loading drawable while pending and on error.
 */
package ui.slide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ViewBinder
import app.ui.binding.FrameImageBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.models.items.SlideItem
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import screen.ScreenUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SlideItemDelegate :
    ViewBinder<SlideItem, SlideItemHolder>(SlideItem::class.java) {

    /**
     * Worked case: a 1080-wide screen with toDp(15) giving 40 yields (540 - 40) * 0.70 = 350. The
     * value is computed once per delegate.
     */
    val itemHeight =
        ((ScreenUtils.getScreenWidth() / 2 - ViewHelper.toDp(15)) * 0.70).toInt()

    override fun bindViewHolder(
        model: SlideItem,
        viewHolder: SlideItemHolder
    ) {
        viewHolder.run {
            // Glide is scoped to the row view, and into() replaces any earlier request on a
            // recycled image view.
            Glide.with(binding.root)
                .load(model.slideImage).placeholder(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            20
                        )
                    )
                )
                .error(R.drawable.loading)
                .into(binding.imageView)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SlideItemHolder {
        val binding = FrameImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The cast assumes the parent is a RecyclerView; another parent type would throw
        // ClassCastException here.
        val params = binding.root.layoutParams as RecyclerView.LayoutParams
        params.height = itemHeight
        binding.root.layoutParams = params
        return SlideItemHolder(binding)
    }

    override fun areItemsTheSame(oldItem: SlideItem, newItem: SlideItem): Boolean {
        // Two items with the same image are treated as the same entry.
        return oldItem.slideImage == newItem.slideImage
    }

    override fun areContentsTheSame(oldItem: SlideItem, newItem: SlideItem): Boolean {
        return oldItem == newItem
    }

}
