/*
 * Shows a mixed list of shop and media items in a RecyclerView, using a horizontal product row for
 * ShopRowItem and a product card for every other item. Both holder types send clicks through one
 * shared ItemActionForwarder, which looks the item up in this adapter's list and hands it to the
 * constructor callback. Callers fill the public items list directly, and nothing here notifies the
 * adapter of changes.
 */
package app.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.binding.ProductCardBinding
import app.ui.binding.ProductItemHrBinding
import app.listing.ServiceListItem
import com.bumptech.glide.request.RequestOptions
import app.media3.MediaItem
import app.data.Video
import app.filter.items.ShopRowItem
import app.util2.ViewHelper

class ShopItemAdapter(itemClick: (Any) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card holder: the title is drawn bold in the shared regular typeface, and the debounced click
     * reports the holder's adapter position as it is at click time.
     */
    class ProductViewHolder(val binding: ProductCardBinding, onItemClick: OnItemClick) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                titleView.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
                subtitleView.typeface = ViewHelper.regularTypeface
                ViewHelper.setDebouncedClickListener(root) {
                    onItemClick.onClick(absoluteAdapterPosition.toString())
                }
            }
        }
    }


    /**
     * Row holder for ShopRowItem; it only wires the debounced click, and bindProduct fills its
     * content during binding.
     */
    class ShopRowViewHolder(val binding: ProductItemHrBinding, onItemClick: OnItemClick) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            ViewHelper.setDebouncedClickListener(binding.root) {
                onItemClick.onClick(absoluteAdapterPosition.toString())
            }
        }

    }


    /**
     * Only 3 changes the layout; 1 and 2 still get a card and are told apart by the item's class
     * when binding. An item of any other class, such as a Video, gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is MediaItem) return 2
        else if (item is ServiceListItem) return 1
        else if (item is ShopRowItem) return 3
        return 0
    }


    val items = ArrayList<Any>()
    /**
     * Created once per adapter and shared by every holder, so click positions always index into
     * this items list.
     */
    val clickForwarder = ItemActionForwarder(this, itemClick, 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 3) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ProductItemHrBinding.inflate(inflater, parent)

            return ShopRowViewHolder(binding, clickForwarder)
        } else {
            val inflater =
                LayoutInflater.from(parent.context).inflate(R.layout.product_card, parent, false)
            val binding = ProductCardBinding.bind(inflater)

            return ProductViewHolder(binding, clickForwarder)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 3) {
            holder as ShopRowViewHolder
            val item = items[holder.absoluteAdapterPosition] as ShopRowItem
            holder.binding.itemView.bindProduct(item)
        } else {
            holder as ProductViewHolder
            val item = items[holder.absoluteAdapterPosition]
            holder.binding.apply {
                // Both stay empty for an item that matches none of the branches, and such a card
                // keeps the title its recycled view last showed.
                var imageUrl = ""
                var desc = ""

                when (item) {
                    is Video -> {
                        titleView.text = item.title
                        imageUrl = item.imageUrl.toString()
                        desc = item.coverName.toString()
                        ViewHelper.show(coverLayout)
                    }

                    is ServiceListItem -> {
                        // Keeps only the last two comma-separated parts, so a,b,c becomes b , c,
                        // while a,b has just two parts and becomes a , b.
                        var location: String? = item.location
                        location?.let {
                            val split= it.split(",")
                            location = if (split.size>2) {
                                split[split.size-2]+" , "+split[split.size-1]
                            }else{
                                it.replace(",", " , ")
                            }
                        }

                        val builder = SpannableStringBuilder()
                        builder.append(item.title)
                        builder.append("\n\n")
                        // Urgent items get a fixed word in bold red. Both spans start at the same
                        // offset, so they cover the same range, and INCLUSIVE_EXCLUSIVE keeps text
                        // appended afterwards unstyled.
                        if (item.isUrgent) {
                            val color = ForegroundColorSpan(Color.RED)
                            val start2 = builder.length
                            val boldSpan = StyleSpan(Typeface.BOLD)

                            val start = builder.length
                            builder.append("فوری ")
                            builder.setSpan(boldSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            builder.setSpan(color, start2, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        builder.append(" در ")
                        // A null location leaves only the fixed connector after the title.
                        builder.append(location ?: "")
                        titleView.text = builder

                        imageUrl = item.imgUrl.toString()
                        ViewHelper.hide(coverLayout)
                    }

                    is MediaItem -> {
                        titleView.text = item.title
                        imageUrl = item.imageUrl.toString()
                        ViewHelper.hide(coverLayout)
                    }
                }


                // Loads a bitmap with rounded corners into the cover; the placeholder shows while
                // loading and the error drawable shows if the load fails.
                Glide.with(holder.itemView).asBitmap().load(imageUrl)
                    .placeholder(R.drawable.ic_shop_placeholder).error(R.drawable.bg_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(25))).into(coverImage)
                subtitleView.text = desc
            }
        }

    }


    override fun getItemCount(): Int {
        return items.size
    }
}
