/*
 * Binds one of three kinds of shop list rows, chosen once by the constructor's viewType: 0 for
 * ServiceListItem, 1 for ShopCommentItem and 2 for ShopRowItem. The same viewType picks the model
 * class given to ViewBinder, the diff checks, the holder built in createViewHolder and the binding
 * in bindViewHolder. Each instance therefore handles one model type and casts without checks. For
 * service rows, the image loads in a background coroutine tracked per holder, while the title is
 * built as a styled span from a badge and the price.
 */
package app.shop.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.bold
import androidx.core.text.color
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.filter.items.ShopCommentItem
import app.filter.items.ShopRowItem
import app.listing.ServiceListItem
import app.shop.comment.CommentViewHolder
import app.shop.holder.ProductItemViewHolder
import app.ui.binding.FrameTextBinding
import app.ui.binding.ProductItemBinding
import app.ui.binding.ShopCommentBinding
import app.util2.ViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ItemDelegateAdapter(val viewType: Int) :
    ViewBinder<Any, BindingViewHolder<*, *>>(
        when (viewType) {
            /**
             * Only 1 and 2 are matched here, so viewType 0 falls through to the else branch and
             * maps to ServiceListItem.
             */
            1 -> ShopCommentItem::class.java
            2 -> ShopRowItem::class.java
            else -> ServiceListItem::class.java
        }
    ) {

    // Latest image job per holder, so a rebound row drops the job of its previous item.
    private val imageJobs = java.util.WeakHashMap<BindingViewHolder<*, *>, Job>()

    // Rows are matched by their stable key: uniqueId for services and id for comments and product
    // rows. areContentsTheSame then compares whole models with equals.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (viewType) {
            0 -> (oldItem as ServiceListItem).uniqueId == (newItem as ServiceListItem).uniqueId
            1 -> (oldItem as ShopCommentItem).id == (newItem as ShopCommentItem).id
            else -> (oldItem as ShopRowItem).id == (newItem as ShopRowItem).id
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (viewType) {
        0 -> (oldItem as ServiceListItem) == (newItem as ServiceListItem)
        1 -> (oldItem as ShopCommentItem) == (newItem as ShopCommentItem)
        else -> (oldItem as ShopRowItem) == (newItem as ShopRowItem)
    }


    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> {
        when (viewType) {
            0 -> {
                val binding = FrameTextBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                val rootView = binding.root
                // fix item height
                val rowParam = FrameLayout.LayoutParams(
                    ViewHelper.heroHeight,
                    ViewHelper.imageHeight
                )
                // The same smallGap goes on all four sides, so neighbouring cards end up two gaps
                // apart.
                val margins = ViewHelper.smallGap
                rowParam.setMargins(margins, margins, margins, margins)
                rootView.layoutParams = rowParam
                return TypefaceViewHolder(binding)
            }
            1 -> {
                val binding = ShopCommentBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return CommentViewHolder(binding)
            }
            else -> {
                // Product rows fill the parent's width but take a fixed panelHeight, so every row
                // has the same height whatever its content.
                val binding = ProductItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                val rootView = binding.root
                // fix item height
                val rowParam = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewHelper.panelHeight
                )
                rowParam.gravity = Gravity.CENTER
                rootView.layoutParams = rowParam
                return ProductItemViewHolder(binding)
            }
        }
    }

    override fun bindViewHolder(model: Any, viewHolder: BindingViewHolder<*, *>) {
        when (viewType) {
            0 -> {
                val item = model as ServiceListItem
                val holder = viewHolder as TypefaceViewHolder
                val binding = holder.binding
                // Cancelling the holder's previous job first keeps an image load for an older item
                // from finishing after the holder has been rebound. Weak keys let entries drop
                // once a holder is no longer referenced.
                imageJobs[holder]?.cancel()
                imageJobs[holder] = CoroutineScope(Dispatchers.IO).launch {
                    LoadItemImage(holder, item, binding).load()
                }
                binding.subtitle.text = item.title
                val builder = SpannableStringBuilder()
                // Only one badge is shown, and top takes precedence over urgent, so an item that
                // is both gets the green one.
                if (item.isTop) {
                    builder.color(Color.GREEN) {
                        bold {
                            append("ویژه ")
                        }
                    }
                } else if (item.isUrgent) {
                    builder.color(Color.RED) {
                        bold {
                            append("فوری ")
                        }
                    }
                }
                val price = item.price?.trim()
                // The price is skipped when it is null, empty, blank or the literal text "null".
                // Example: " null " trims to "null" and is dropped. The untrimmed item.price is
                // what gets appended, so its own spacing is kept.
                if (price != null && !TextUtils.isEmpty(price) && price.isNotBlank() && price != "null") {
                    // append price
                    builder.append(item.price)
                }
                // The whole span is assigned at once, so a row with neither badge nor price gets
                // an empty title.
                binding.title.text = builder
            }
            1 -> {
                val data = model as ShopCommentItem
                val holder = viewHolder as CommentViewHolder
                val binding = holder.binding as ShopCommentBinding
                // assign values
                binding.commentTitleView.text = data.commentTitle
                binding.commentTextView.text = data.commentText
                binding.commentTimeView.text = data.commentTime
                binding.userNameView.text = data.userName
                // update color
                if (data.point > 0) {
                    val pointView = binding.pointTxt
                    ViewHelper.show(pointView)
                    pointView.text = "${data.point}"
                    val backgroundShape = GradientDrawable()
                    backgroundShape.shape = GradientDrawable.RECTANGLE
                    // Eight values give the x and y radius for each of the four corners, all 8
                    // pixels.
                    backgroundShape.cornerRadii =
                        floatArrayOf(8F, 8F, 8F, 8F, 8F, 8F, 8F, 8F)
                    backgroundShape.setColor(data.color)
                    pointView.background = backgroundShape
                } else {
                    ViewHelper.hide(binding.pointTxt)
                }
            }
            else -> {
                val data = model as ShopRowItem
                val holder = viewHolder as ProductItemViewHolder
                val binding = holder.binding as ProductItemBinding
                // Product binding is delegated entirely to the item view.
                binding.itemView.bindProduct(data)
            }
        }
    }
}
