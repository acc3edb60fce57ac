/*
 * Binds one of four item kinds to RecyclerView rows, with the kind fixed by the constructor's
 * viewType. The constructor hands the matching model class to ViewBinder. The diff checks, holder
 * creation and binding each switch on that same viewType and cast the untyped model and holder to
 * its kind. Every item and holder this adapter sees must therefore be of that kind, or a cast
 * throws ClassCastException.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.discount.ShopOrderItem
import app.filter.items.ShopRowItem
import ui.slide.SlideItemHolder as SlideViewHolder
import app.ui.binding.CardDetailBinding
import app.ui.binding.DetailViewPairBinding
import app.ui.binding.FrameImageBinding
import app.ui.binding.ProductItemHrBinding
import app.ui.holder.EditItemHolder
import app.util2.ViewHelper
import adapter.ShopItemViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.models.items.SerialDetailItem
import com.lormevio.app.models.items.SlideItem
import com.lormevio.app.ui.widget.itempage.ItemDetailView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

// viewType picks the item kind: 0 serial detail, 1 shop row, 2 shop order, 3 slide image.
class ItemAdapter(val viewType: Int) :
    ViewBinder<Any, app.adapter2.BindingViewHolder<*, *>>(
        when (viewType) {
            1 -> ShopRowItem::class.java
            2 -> ShopOrderItem::class.java
            3 -> SlideItem::class.java
            else -> SerialDetailItem::class.java
        }
    ) {
    // Compares whole models with their equals, so any changed field marks the row's content as
    // different and in need of rebinding.
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> {
                oldItem as SerialDetailItem == newItem as SerialDetailItem
            }
            1 -> (oldItem as ShopRowItem) == (newItem as ShopRowItem)
            2 -> (oldItem as ShopOrderItem) == (newItem as ShopOrderItem)
            else -> (oldItem as SlideItem) == (newItem as SlideItem)
        }
    }

    // Identity key per kind is id, shortText, stockId or slideImage. So two slides with the same
    // image URL count as the same item.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            1 -> (oldItem as ShopRowItem).id == (newItem as ShopRowItem).id
            0 -> (oldItem as SerialDetailItem).shortText == (newItem as SerialDetailItem).shortText
            2 -> (oldItem as ShopOrderItem).stockId == (newItem as ShopOrderItem).stockId
            else -> (oldItem as SlideItem).slideImage == (newItem as SlideItem).slideImage
        }
    }

    // Each branch inflates the binding for its kind and wraps it in the holder type that
    // bindViewHolder later casts back to.
    override fun createViewHolder(parent: ViewGroup): app.adapter2.BindingViewHolder<*, *> {
        return when (viewType) {
            1 -> {
                val itemBinding = ProductItemHrBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                ShopItemViewHolder(itemBinding)
            }
            0 -> {
                // Inflates with attachToRoot false so the RecyclerView attaches the view itself.
                // The cast assumes the layout's root is an ItemDetailView, which is passed as both
                // constructor arguments of the binding.
                val holder = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_pair_detail_item, parent, false) as ItemDetailView
                SerialDetailViewHolder(DetailViewPairBinding(holder, holder))
            }
            2 -> {
                val itemBinding = CardDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                EditItemHolder(itemBinding)
            }
            else -> {
                val binding = FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent)
                SlideViewHolder(binding)
            }
        }
    }

    // The model and holder are cast per viewType, matching the holder created for the same branch
    // in createViewHolder.
    override fun bindViewHolder(model: Any, viewHolder: app.adapter2.BindingViewHolder<*, *>) {
        when (viewType) {
            1 -> {
                (viewHolder as ShopItemViewHolder).binding.itemView.bindProduct(model as ShopRowItem)
            }
            0 -> {
                model as SerialDetailItem
                viewHolder as SerialDetailViewHolder
                // Only secondItem receives content, short text first and full text second.
                viewHolder.binding.secondItem.setContent(
                    model.shortText,
                    model.fullText
                )
            }
            2 -> {
                model as ShopOrderItem
                viewHolder as EditItemHolder
                val binding = viewHolder.binding
                binding.title.text = model.count.toString()
                binding.title.text = model.count.toString()
                // Holders are reused, so both branches are needed: a null shopTag hides the tag
                // container, and otherwise it is shown again with the tag text in the subtitle.
                val colorAttr = model.shopTag
                if (colorAttr != null) {
                    ViewHelper.show(binding.tagContainer)
                    binding.subtitle.text = colorAttr
                } else {
                    ViewHelper.hide(binding.tagContainer)
                }
                // Loads imageUrl as a bitmap into the icon, showing a placeholder while loading
                // and an error drawable on failure.
                Glide.with(viewHolder.itemView)
                    .asBitmap()
                    .load(model.imageUrl)
                    .placeholder(2131231218)
                    .error(2131230857)
                    .into(binding.icon)
            }
            else -> {
                model as SlideItem
                viewHolder as SlideViewHolder
                // The cast expects RecyclerView.LayoutParams on the root, which it has once the
                // view sits in the list.
                val layoutParams =
                    (viewHolder.binding as FrameImageBinding).root.layoutParams as RecyclerView.LayoutParams
                // Sizes are fractions of the screen. For example, on a 1080x2400 screen,
                // portrait_2 gives 486x312 and landscape_2 gives 421x600. Other types leave the
                // width and height unchanged.
                if (model.boxSlideType == "portrait_2") {
                    layoutParams.width = (ViewHelper.screenWidth * 0.45).toInt()
                    layoutParams.height = (ViewHelper.screenHeight * 0.13).toInt()
                } else if (model.boxSlideType == "landscape_2") {
                    layoutParams.width = (ViewHelper.screenWidth * 0.39).toInt()
                    layoutParams.height = (ViewHelper.screenHeight * 0.25).toInt()
                }
                // Assigning the params back makes the view take the new size.
                viewHolder.binding.root.layoutParams = layoutParams
                // Caches both the source and the transformed image on disk and rounds the corners
                // with a radius of 20 pixels. The same drawable serves as both placeholder and
                // error.
                Glide.with(viewHolder.binding.root).load(model.slideImage)
                    .placeholder(2131231220)
                    .error(2131231220)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                20
                            )
                        )
                    ).into(viewHolder.binding.imageView)
            }
        }
    }
}
