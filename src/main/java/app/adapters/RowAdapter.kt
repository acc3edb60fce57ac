/*
 * Shows RowItem models as fixed-width tiles with a square image loaded through Glide and a short
 * title. The tile size is fixed once per adapter, and RowTextViewHolder styles the title.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.adapter2.ViewBinder
import app.coroutines.MiscUtils
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.models.items.RowItem
import com.bumptech.glide.load.engine.DiskCacheStrategy

class RowAdapter : ViewBinder<RowItem, RowTextViewHolder>(RowItem::class.java) {

    /**
     * 80 on small screens, otherwise 100, converted by ViewHelper.toDp. It is read once, when the
     * adapter is created.
     */
    val itemSize = ViewHelper.toDp(if (MiscUtils.isSmallScreen()) 80 else 100)
    val itemMargin = ViewHelper.compactGap

    override fun bindViewHolder(model: RowItem, viewHolder: RowTextViewHolder) {
        model.let { item ->
            with(viewHolder.binding) {
                Glide.with(viewHolder.itemView).load(item.imgURL)
                    .placeholder(R.drawable.loading).error(R.drawable.cover)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(badge)
                // Titles longer than 13 characters are cut and ellipsized
                title.text = item.title?.let {
                    // A 20-character title becomes its first 13 characters plus "...", 16 in all.
                    // That fits the 16-character filter set in RowTextViewHolder. A null title
                    // sets null text.
                    if (it.length > 13) it.substring(0, 13) + "..."
                    else it
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RowTextViewHolder {
        val binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        with(binding.root) {
            // The tile is itemSize wide with wrap-content height, and the image below is forced
            // square at the same size.
            layoutParams = LinearLayout.LayoutParams(itemSize, WRAP_CONTENT).apply {
                setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
            }
        }
        with(binding.badge.layoutParams) {
            width = itemSize
            height = itemSize
        }

        return RowTextViewHolder(binding)
    }

    override fun areItemsTheSame(oldItem: RowItem, newItem: RowItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RowItem, newItem: RowItem): Boolean = oldItem == newItem


}
