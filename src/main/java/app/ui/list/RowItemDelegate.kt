/*
 * Builds and fills the fixed-width image-and-title tiles inside a promotion row: createViewHolder
 * sizes the tile and its badge, RowItemViewHolder styles the title once, and bindViewHolder loads
 * the image with Glide and shortens long titles.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.setMargins
import app.adapter2.ViewBinder
import app.coroutines.MiscUtils
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.lormevio.app.models.items.RowItem

class RowItemDelegate() : ViewBinder<RowItem, RowItemViewHolder>(RowItem::class.java) {

    /**
     * The base width is 80 on small screens and 100 otherwise, before ViewHelper.toDp, and the
     * same value sizes the square badge below.
     */
    private val itemWidth = ViewHelper.toDp(if (MiscUtils.isSmallScreen()) 80 else 100)
    private val itemMargin = ViewHelper.smallGap

    override fun createViewHolder(parent: ViewGroup): RowItemViewHolder =
            ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent).also { viewBinding ->
                viewBinding.root.apply {
                    layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(itemMargin)
                    }
                }
                // A square badge at the tile width gives every image the same box whatever the
                // loaded bitmap's dimensions.
                viewBinding.badge.apply {
                    layoutParams.apply {
                        height = itemWidth
                        width = itemWidth
                    }
                }
            }.let(::RowItemViewHolder)

    /**
     * Identity rests on id alone, while areContentsTheSame uses equals, so the same id with a
     * changed title counts as a content change.
     */
    override fun areItemsTheSame(
            oldItem: RowItem,
            newItem: RowItem,
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
            oldItem: RowItem,
            newItem: RowItem,
    ): Boolean = oldItem == newItem

    override fun bindViewHolder(
            model: RowItem,
            viewHolder: RowItemViewHolder,
    ) {
        with(viewHolder.binding) {
            Glide.with(viewHolder.itemView).asBitmap().load(model.imgURL).placeholder(2131231218).error(2131230857).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(badge)
            // Titles over 13 characters become their first 13 plus "...": a 20-character title
            // becomes 16 characters, which is the LengthFilter limit in RowItemViewHolder. A null
            // title stays null.
            title.text = model.title?.takeIf { it.length > 13 }?.let { input ->
                input.substring(0, 13) + "..."
            } ?: model.title
        }
    }
}
