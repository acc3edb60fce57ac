/*
 * Shows a list of image URLs as small rounded thumbnails in a RecyclerView. DiffUtil compares the
 * URL strings themselves, so a new list only rebinds rows whose URL is new or has moved. Each row
 * reuses the image-and-text item layout with its title hidden, and both the root and the image are
 * sized to one fixed square.
 */
package app.shop.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lormevio.app.R

class ImageListAdapter : ListAdapter<String, ImageListAdapter.ImageViewHolder>(StringDiffCallback()) {
    /**
     * Square side for each thumbnail, taken from ViewHelper.toDp(40) once per adapter and shared
     * by every row.
     */
    private val itemSize = ViewHelper.toDp(40)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImageViewHolder {
        val binding =
            ImageTextItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
            )
        // The root gets a fixed square size with compactGap margins on the left and right only,
        // keeping thumbnails spaced apart horizontally.
        binding.root.apply {
            layoutParams =
                LinearLayout.LayoutParams(itemSize, itemSize).apply {
                    setMargins(ViewHelper.compactGap, 0, ViewHelper.compactGap, 0)
                }
        }
        binding.badge.apply {
            layoutParams.height = itemSize
            layoutParams.width = itemSize
        }
        ViewHelper.hide(binding.title)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        with(holder.binding) {
            // Glide shows a placeholder while loading and an error drawable on failure; RESOURCE
            // caches only the decoded, transformed image on disk, which is cropped to fill the
            // square and rounded with a 10 px radius.
            Glide
                .with(holder.itemView)
                .load(item)
                .placeholder(R.drawable.ic_default_image_placeholder)
                .error(R.drawable.ic_image_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(this.badge)
        }
    }

    class ImageViewHolder(
        val binding: ImageTextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class StringDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean = oldItem == newItem
    }
}
