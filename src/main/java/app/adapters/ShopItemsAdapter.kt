/*
 * Renders one of two model kinds, chosen by kind when the binder is created. Kind 0 draws RowItem
 * cards with a rounded image, an optional cover icon and a label. Kind 1 draws a "show all" tile
 * backed by ShowAllItem. createViewHolder, bindViewHolder and the diff callbacks each branch on
 * kind, so the holder and model casts line up with what was created.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.dialogs.getCoverIconRes
import app.orders.ShowAllItemViewHolder
import app.ui.binding.FrameTextBinding
import app.ui.binding.RelativeCardBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.models.items.RowItem
import com.lormevio.app.models.shop.items.ShowAllItem
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * The model class passed to ViewBinder follows kind, so a type-keyed registry sends only matching
 * models to this binder.
 */
class ShopItemsAdapter(val kind: Int) : ViewBinder<Any, BindingViewHolder<*, *>>(
    if (kind == 1) ShowAllItem::class.java else RowItem::class.java
) {

    override fun bindViewHolder(model: Any, viewHolder: BindingViewHolder<*, *>) {
        when (kind) {
            0 -> {
                val item = model as RowItem
                // This cast holds because createViewHolder builds a RowViewHolder for the same
                // kind.
                val holder = viewHolder as RowViewHolder
                with(holder.binding) {
                    Glide.with(holder.itemView).asBitmap().load(item.imgURL)
                        .placeholder(R.drawable.loading).error(R.drawable.cover)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(25))).into(iconImage)
                    // The icon layout is hidden outright when not wanted, so a recycled card
                    // doesn't keep a previous item's icon.
                    if (item.isShowIcon) {
                        ViewHelper.show(iconLayout)
                        Glide.with(holder.itemView).asBitmap().load(getCoverIconRes(item.cover))
                            .placeholder(R.drawable.loading).error(R.drawable.cover).into(icon)
                    } else ViewHelper.hide(iconLayout)
                    label.text = item.title
                }
            }

            else -> {
                val item = model as ShowAllItem
                val holder = viewHolder as ShowAllItemViewHolder
                with(holder.binding) {
                    // The label is a fixed string and the icon is a fixed animated GIF, so nothing
                    // from item is shown. The model only serves identity in the diff callbacks.
                    title.text = "مشاهده همه"
                    Glide.with(holder.itemView).asGif().load(R.drawable.mov).into(icon)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> {
        return when (kind) {
            0 -> {
                val binding = RelativeCardBinding.inflate(LayoutInflater.from(parent.context), parent)
                RowViewHolder(binding)
            }
            else -> {
                val binding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent)
                with(binding.root) {
                    // The tile is heroHeight wide and imageHeight tall with smallGap margins, and
                    // its icon is a thumbnailSize square.
                    layoutParams = FrameLayout.LayoutParams(ViewHelper.heroHeight, ViewHelper.imageHeight).apply {
                        setMargins(ViewHelper.smallGap, ViewHelper.smallGap, ViewHelper.smallGap, ViewHelper.smallGap)
                    }
                }
                with(binding.icon.layoutParams) {
                    width = ViewHelper.thumbnailSize
                    height = ViewHelper.thumbnailSize
                }
                ShowAllItemViewHolder(binding)
            }
        }

    }

    /**
     * Items match by id within the kind's model type, and a matched item is redrawn only when the
     * models are not equal.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as RowItem).id == (newItem as RowItem).id
            else -> (oldItem as ShowAllItem).id == (newItem as ShowAllItem).id
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as RowItem) == (newItem as RowItem)
            else -> (oldItem as ShowAllItem) == (newItem as ShowAllItem)
        }
    }


}
