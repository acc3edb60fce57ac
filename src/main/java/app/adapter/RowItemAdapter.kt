/*
 * Shows a list of RowItem entries as fixed-size image tiles with a one-line centred title, loading
 * each image with Glide. Tile taps go through one click dispatcher built per adapter and given
 * itemClick, which receives the tile's adapter position as a string. Items are cast to RowItem on
 * bind, so every element of items must be a RowItem.
 */
package app.adapter

import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.MiscUtils
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.models.items.RowItem

class RowItemAdapter(
    val items: List<Any?>,
    itemClick: (RowItem) -> Unit,
) :
    RecyclerView.Adapter<RowItemAdapter.ItemViewHolder>() {
    /**
     * The tile side is 80 on small screens and 100 otherwise, converted by ViewHelper.toDp, and it
     * sets both the tile width and the square image size.
     */
    private val itemSize = ViewHelper.toDp(if (MiscUtils.isSmallScreen()) 80 else 100)
    private val itemMargin = ViewHelper.smallGap
    private val clickListener = RowClickDispatcher(this, itemClick, 0)

    class ItemViewHolder(val binding: ImageTextItemBinding, onItemClick: OnItemClick) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.title.apply {
                typeface = ViewHelper.regularTypeface
                maxLines = 1
                gravity = Gravity.CENTER
                // The 16-character cap matches the longest title onBindViewHolder produces: 13
                // characters plus three dots.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
                setPadding(0, ViewHelper.smallGap, 0, 0)
            }
            with(ViewHelper) {
                // The position is read when the tile is clicked rather than when it is bound, so
                // it reflects where the holder is at that moment.
                setDebouncedClickListener(binding.root) { onItemClick.onClick(absoluteAdapterPosition.toString()) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder {
        val binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        binding.root.layoutParams = LinearLayout.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
        }
        binding.badge.layoutParams.height = itemSize
        binding.badge.layoutParams.width = itemSize
        return ItemViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        val item = items[holder.absoluteAdapterPosition] as RowItem
        Glide.with(holder.itemView)
            .load(item.imgURL)
            .placeholder(R.drawable.ic_place_holder)
            .error(R.drawable.banner1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.badge)
        // Titles longer than 13 characters are cut to 13 and given "...", so "Wireless headphones"
        // (19 characters) shows as "Wireless head...", and a null title leaves the text null.
        holder.binding.title.text = item.title?.let {
            if (it.length > 13) {
                it.substring(0, 13) + "..."
            } else it
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
