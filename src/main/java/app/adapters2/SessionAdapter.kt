/*
 * Binds either session cards or shop product rows, with kind, fixed at construction, choosing the
 * item class handed to ViewBinder, the diff keys, the layout and the binding code. kind 1
 * registers ShopRowItem and kind 0 registers SessionItem. For kind 1, createViewHolder and
 * bindViewHolder take their else branches.
 */
package app.adapters2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.ui.binding.ProductItemBinding
import app.ui.binding.RelativeCardBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.models.items.SessionItem
import app.filter.items.ShopRowItem
import com.bumptech.glide.request.RequestOptions
import shop.ShopBindingViewHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util2.ViewHelper

class SessionAdapter(private val kind: Int) :
    ViewBinder<Any, BindingViewHolder<*, *>>(if (kind == 1) ShopRowItem::class.java else SessionItem::class.java) {



    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        // Session rows match on uniqid and product rows on id; content checks then use each
        // class's equals.
        0 -> (oldItem as SessionItem).uniqid == (newItem as SessionItem).uniqid
        else -> (oldItem as ShopRowItem).id == (newItem as ShopRowItem).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 ->  (oldItem as SessionItem) == (newItem as SessionItem)
        else -> (oldItem as ShopRowItem) == (newItem as ShopRowItem)
    }

    override fun bindViewHolder(item: Any, holder: BindingViewHolder<*, *>) {
        when (kind) {
            0 -> { item as SessionItem ;holder as SessionItemViewHolder
                with(holder.binding) {
                    // Builds the image request and loads it into the view; Glide replaces any earlier request on the view
                    run {
                        // RoundedCorners(25) clips the bitmap with a 25-pixel radius after
                        // decoding, and DiskCacheStrategy.ALL keeps both the source and the
                        // transformed result on disk.
                        val imgLoader = Glide.with(
                            holder .itemView
                        ).asBitmap().load( item.imgURL).placeholder (R.drawable.rect_9dp_bg_light)
                            .error ( R.drawable.mouse_svgrepo_com ).diskCacheStrategy (
                            DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                        // The view is only touched on the main thread, where binding runs.
                        imgLoader.into (  iconImage)
                    }
                    // Glide loads asynchronously, so the title can show before the image.
                    label.text = item.title
                }
            }
            else -> { item as ShopRowItem;holder as ShopBindingViewHolder
                // Product binding is handed wholly to bindProduct on the holder's view, which is
                // passed the item.
                holder.binding.itemView.bindProduct(item)
            }
        }

    }


    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> = when (kind) {
        0 -> SessionItemViewHolder(
            RelativeCardBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
        else -> ShopBindingViewHolder(ProductItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        ).apply {
            // These layout params replace the ones from inflation, fixing the card to
            // dialogMaxWidth by panelHeight, centered, with regularGap on both sides and no
            // vertical margin.
            root.layoutParams = FrameLayout.LayoutParams(
                ViewHelper.dialogMaxWidth,
                ViewHelper.panelHeight
            ).apply {
                gravity = Gravity.CENTER
                setMargins(ViewHelper.regularGap, 0, ViewHelper.regularGap, 0)
            }
        }) }
}
