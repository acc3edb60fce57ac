/*
 * Binds RowItem entries into fixed-width image tiles with a caption. createViewHolder sizes each
 * tile from itemSize and adds margins. bindViewHolder loads the image with Glide, shows or hides
 * the cover icon and shortens long titles.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.adapter2.ViewBinder
import app.coroutines.MiscUtils
import app.dialogs.getCoverIconRes
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import app.util2.ViewHelper.toDp
import com.bumptech.glide.Glide
import com.lormevio.app.models.items.RowItem

class RowItemDelegate : ViewBinder<RowItem, RowViewHolder>(RowItem::class.java) {
    /**
     * Computed once per delegate as 80 on small screens, else 100, passed through toDp. It sets
     * the tile width and the square badge size.
     */
    private val itemSize = ViewHelper.toDp(if (MiscUtils.isSmallScreen()) 80 else 100)
    override fun areContentsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindViewHolder(model: RowItem, viewHolder: RowViewHolder) {
        viewHolder.binding.run {
            Glide.with(viewHolder.itemView)
                .load(model.imgURL)
                .placeholder(2131231218)
                .error(2131230857)
                .into(badge)
            // Hiding the container when the flag is off keeps a recycled tile from showing the
            // previous item's icon.
            if (model.isShowIcon) {
                ViewHelper.show(container)
                Glide.with(viewHolder.itemView)
                    .load(getCoverIconRes(model.cover))
                    .placeholder(2131231218)
                    .error(2131230857)
                    .into(icon)
            } else ViewHelper.hide(container)
            var title = model.title
            // A 20-character title becomes its first 13 characters plus "...", which is 16 in all
            // and fits RowViewHolder's 16-character filter. Null titles and titles of 13
            // characters or fewer pass unchanged.
            if (!title.isNullOrEmpty() && title.length > 13) {
                title = "${title.substring(0, 13)}..."
            }
            this.title.text =title
        }
    }

    override fun createViewHolder(parent: ViewGroup): RowViewHolder {
        val binding =
            ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.apply {
            val p = LinearLayout.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = ViewHelper.smallGap
            p.setMargins(margin, margin, margin, margin)
            layoutParams = p
        }
        binding.badge.layoutParams.apply {
            height = itemSize
            width = itemSize
        }

        return RowViewHolder(binding)
    }
}
