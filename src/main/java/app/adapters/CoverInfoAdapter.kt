/*
 * Binds one of four row layouts, picked by the viewType fixed at construction: 1 shows service
 * listings, 2 shop categories, and 0 or any other value cover images from CoverInfoItem. Every
 * method switches on that same viewType, so the model and holder casts in createViewHolder,
 * bindViewHolder and the comparison methods must stay in step. createViewHolder builds a holder,
 * bindViewHolder fills it, and areItemsTheSame and areContentsTheSame compare items for identity
 * and content. Images load through Glide, except for type 1, where a coroutine runs
 * ShopItemImageLoader and the job is tracked per holder in imageJobs.
 */
package app.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.lormevio.app.models.items.CoverInfoItem
import com.lormevio.app.ui.widget.SquareImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.shop.section.BoldTitleViewHolder
import app.ui.binding.FrameImageBinding
import app.ui.binding.FrameImageBinding2
import app.ui.binding.OrderSummaryBinding
import app.ui.binding.RelativeSquareImageBinding
import app.util2.ViewHelper
import bramedex.CoverInfoViewHolder as CoverImageViewHolder
import com.bumptech.glide.request.RequestOptions
import app.listing.ServiceListItem
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.filter.items.ShopCategoryItem
import app.orders.OrderSummaryViewHolder
import app.orders.ShopItemImageLoader
import kotlinx.coroutines.Dispatchers
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * Passes ViewBinder the model class for this viewType; 0 has no branch of its own and falls to
 * CoverInfoItem, like any unknown value.
 */
class CoverInfoAdapter(val viewType: Int) : ViewBinder<Any, BindingViewHolder<*, *>>(when(viewType){
    1 -> ServiceListItem::class.java
    2 -> ShopCategoryItem::class.java
    else -> CoverInfoItem::class.java
} as Class<Any>
) {
    // Last image job launched for each holder; the keys are weak, so a holder that is no longer
    // referenced drops out without being removed by hand.
    private val imageJobs = WeakHashMap<BindingViewHolder<*, *>, Job>()

    override fun bindViewHolder(model: Any, viewHolder: BindingViewHolder<*, *>) {
        when(viewType){
            0 -> {
                val item = model as CoverInfoItem
                val holder = (viewHolder as CoverInfoViewHolder)
                Glide.with(holder.itemView.context).load(item.image)
                    .apply(RequestOptions().placeholder(2131230848).error(2131230848))
                    .into(holder.binding.image)
            }
            1 -> {
                val item = model as ServiceListItem
                val holder = (viewHolder as OrderSummaryViewHolder)
                val binding = holder.binding
                // A recycled holder may still have a load running for its previous item, so that
                // job is cancelled before the new one is stored.
                imageJobs.remove(holder)?.cancel()
                imageJobs[holder] = CoroutineScope(Dispatchers.IO).launch {
                    ShopItemImageLoader(holder, item, binding).load()
                }
                binding.actionView.text = item.title
                val price = item.price
                // A blank price or the literal text "null" is shown as empty rather than printed.
                binding.subtitleView.text = if (price.isNullOrBlank() || price == "null") "" else price

                // a location with more than two comma-separated parts keeps only its last two
                var location = item.location
                if (location != null) {
                    val parts = location.split(",")
                    // For "A, B, C" the split gives "A", " B" and " C", so the result is " B" and
                    // " C" around the spaced separator, with the split's leading spaces kept; with
                    // one or two parts, every comma is replaced by the spaced separator instead.
                    location = if (parts.size > 2) "${parts[parts.size - 2]} \u060c ${parts[parts.size - 1]}"
                    else location.replace(",", " \u060c ")
                }

                // The title is an optional marker, followed by the location and then the address;
                // isTop wins when both flags are set, green for top and red for urgent.
                binding.titleView.text = SpannableStringBuilder().apply {
                    if (item.isTop) {
                        // Both spans run from the length before the marker (0 here) to the length
                        // after it, so only the marker is styled; INCLUSIVE_EXCLUSIVE keeps the
                        // location appended later out of the spans.
                        val colorStart = length
                        val boldStart = length
                        append("\u0648\u06cc\u0698\u0647 ")
                        setSpan(StyleSpan(Typeface.BOLD), boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(
                            ForegroundColorSpan(Color.GREEN),
                            colorStart,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else if (item.isUrgent) {
                        val colorStart = length
                        val boldStart = length
                        append("\u0641\u0648\u0631\u06cc ")
                        setSpan(StyleSpan(Typeface.BOLD), boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(
                            ForegroundColorSpan(Color.RED),
                            colorStart,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    append(location ?: "")
                    val address = item.address
                    // The address is added only when it has real text, so a missing address leaves
                    // no trailing separator; a null location adds nothing, so the title can then
                    // begin with the separator.
                    if (!address.isNullOrBlank() && address != "null")
                        append(" \u060c ").append(address)
                }
            }
            2 -> {
                val binding = (viewHolder as BoldTitleViewHolder).binding
                val item = model as ShopCategoryItem
                // Center-crops and then rounds the corners with a radius of 10 pixels; the
                // placeholder and error drawables are different resources.
                Glide.with(viewHolder.itemView.context).let {
                    binding.let { it2 ->
                        it.load(item.iconLink).placeholder(2131231218)
                            .error(2131230857)
                            .transform(CenterCrop(), RoundedCorners(10))
                            .into(it2.image)
                    }
                }
                val title = item.title
                // Same blank-or-"null" rule as the listing price.
                binding.label.text = if (title.isNullOrBlank() || title == "null") "" else title
            }
            else -> {
                val item = model as CoverInfoItem
                val holder = (viewHolder as CoverImageViewHolder)
                Glide.with(holder.itemView.context).let {
                    // RESOURCE disk caching stores the decoded result rather than the source data.
                    it.load(item.image).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(
                        RequestOptions().placeholder(2131230848).error(
                            2131230848
                        )
                    )
                        .into(holder.binding.imageView)
                }
            }
        }
    }

    // Listings match by uniqueId, categories by id and cover items by image, so two cover items
    // with the same image count as the same row.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(viewType){
            1 -> (oldItem as ServiceListItem).uniqueId==(newItem as ServiceListItem).uniqueId
            2 -> (oldItem as ShopCategoryItem).id==(newItem as ShopCategoryItem).id
            else -> isSameImage(oldItem as CoverInfoItem,newItem as CoverInfoItem)
        }
    }

    // Content checks rely on each model's equals.
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(viewType){
            1 -> (oldItem as ServiceListItem)==(newItem as ServiceListItem)
            2 -> (oldItem as ShopCategoryItem)==(newItem as ShopCategoryItem)
            else -> isSameContent(oldItem as CoverInfoItem,newItem as CoverInfoItem)
        }
    }

    // The when has only an else branch, so viewType does not change the result.
    fun isSameImage(oldItem:CoverInfoItem,newItem:CoverInfoItem):Boolean{
        return when(viewType){
            else -> oldItem.image==newItem.image
        }
    }

    fun isSameContent(oldItem:CoverInfoItem,newItem:CoverInfoItem):Boolean{
        return when(viewType){
            else -> oldItem==newItem
        }
    }


    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*,*> {
        return when(viewType){
            0 -> {
                CoverInfoViewHolder(FrameImageBinding2.inflate(LayoutInflater.from(parent.context), parent).apply {
                    // The root gets a fixed size from ViewHelper, minHeight wide and maxHeight
                    // tall, and the image gets wideGap above and below.
                    root.layoutParams=FrameLayout.LayoutParams(ViewHelper.minHeight, ViewHelper.maxHeight)
                        .apply { gravity=17 }
                    (image.layoutParams as FrameLayout.LayoutParams)
                        .setMargins(0, ViewHelper.wideGap, 0, ViewHelper.wideGap)
                })
            }
            1 -> OrderSummaryViewHolder(OrderSummaryBinding.inflate(LayoutInflater.from(parent.context), parent))
            2 -> {
                // binds the inflated layout by hand and fails on a missing child view
                val view = LayoutInflater.from(parent.context).inflate(2131558665, parent, false)
                // missingId moves forward after each lookup that succeeds, so the exception names
                // the first view not found; the image is checked before the label.
                var missingId = 2131362276
                val image = ViewBindings.findChildViewById(view, 2131362276) as SquareImageView?
                if (image != null) {
                    missingId = 2131362859
                    val label = ViewBindings.findChildViewById(view, 2131362859) as AppCompatTextView?
                    if (label != null) {
                        // The root is cast to RelativeLayout, so this layout's root must be one.
                        return BoldTitleViewHolder(RelativeSquareImageBinding(view as RelativeLayout, image, label))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // The height comes from ViewHelper.coverHeight(), evaluated for each new holder,
                // with the same minHeight width as type 0.
                CoverImageViewHolder(FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent).apply {
                    root.layoutParams=FrameLayout.LayoutParams(ViewHelper.minHeight, ViewHelper.coverHeight())
                        .apply { gravity=17 }
                })
            }
        }
    }

}
