/*
 * Binds SlideItem models into rounded image cells inside a multi-type list. createViewHolder
 * inflates the cell with small side gaps and hands the click callback to the holder.
 * bindViewHolder then loads the slide image through Glide. The diff callbacks treat rows with the
 * same image as the same row and rebind when any other field differs.
 */
package app.slide.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ViewBinder
import app.ui.binding.FrameImageBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lormevio.app.R
import com.lormevio.app.models.items.SlideItem

class SlideItemDelegate(val onClick: (item: SlideItem) -> Unit) :
    ViewBinder<SlideItem, SlideItemViewHolder>(modelClass = SlideItem::class.java) {

    override fun bindViewHolder(item: SlideItem, holder: SlideItemViewHolder) {
        // The placeholder shows while loading and on failure. The disk cache keeps the transformed
        // result with its 20-pixel corners.
        Glide.with(holder.itemView.context)
            .load(item.slideImage)
            .placeholder(R.drawable.placeholder_movie)
            .error(R.drawable.placeholder_movie)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(holder.binding.imageView)
    }

    override fun createViewHolder(parent: ViewGroup): SlideItemViewHolder {
        // Passing parent without attaching gives the root RecyclerView.LayoutParams, which the
        // casts below rely on.
        val binding = FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding.root.layoutParams as RecyclerView.LayoutParams).marginStart =
            ViewHelper.smallGap
        (binding.root.layoutParams as RecyclerView.LayoutParams).marginEnd =
            ViewHelper.smallGap
        // reassign so the new margins are applied
        binding.root.layoutParams = binding.root.layoutParams
        return SlideItemViewHolder(binding, onClick)
    }

    override fun areItemsTheSame(oldItem: SlideItem, newItem: SlideItem): Boolean =
        oldItem.slideImage == newItem.slideImage

    override fun areContentsTheSame(oldItem: SlideItem, newItem: SlideItem): Boolean =
        oldItem == newItem

}
