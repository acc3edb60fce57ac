/*
 * Turns SessionItem models into fixed-width tiles, each showing an image and a title.
 * createViewHolder inflates the layout, sets the root's width and margins, and stretches the badge
 * to fill it. bindViewHolder then loads the image with Glide and sets a shortened title. The diff
 * callbacks treat items with equal uniqid as the same row, and use data equality to decide whether
 * that row needs a rebind.
 */
package app.ui.session

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.adapter2.ViewBinder
import app.coroutines.MiscUtils
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lormevio.app.R
import com.lormevio.app.models.items.SessionItem

class SessionItemDelegate : ViewBinder<SessionItem, SessionViewHolder>(SessionItem::class.java) {

    /**
     * Computed once per delegate: 80 on small screens, 100 otherwise, passed through
     * ViewHelper.toDp; every tile this delegate creates shares this width.
     */
    val itemWidth = ViewHelper.toDp(if (MiscUtils.isSmallScreen()) 80 else 100)
    val margin = ViewHelper.smallGap

    override fun areItemsTheSame(oldItem: SessionItem, newItem: SessionItem): Boolean {
        return oldItem.uniqid == newItem.uniqid
    }

    override fun areContentsTheSame(oldItem: SessionItem, newItem: SessionItem): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: SessionItem, viewHolder: SessionViewHolder) {
        val binding = viewHolder.binding
        // The placeholder shows while the image loads and app_icon_bg shows if the load fails;
        // DiskCacheStrategy.ALL keeps both source and decoded data on disk.
        Glide.with(viewHolder.itemView)
            .asBitmap()
            .load(model.imgURL)
            .placeholder(R.drawable.app_icon_fg)
            .error(R.drawable.app_icon_bg)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.badge)

        // Titles longer than 13 characters become their first 13 plus "...", so a 20-character
        // title shows as 16 characters, which fits the title's 16-character filter; a null title
        // sets null text.
        binding.title.text = model.title?.let { title ->
            (if (title.length <= 13) title else (title.substring(0, 13) + "..."))
        }
    }

    override fun createViewHolder(parent: ViewGroup): SessionViewHolder {
        val binding = ImageTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        // The fixed width means tiles line up evenly whatever their title length.
        binding.root.layoutParams = LinearLayout.LayoutParams(
            itemWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(margin, margin, margin, margin)
        }

        binding.badge.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        return SessionViewHolder(binding)
    }

}
