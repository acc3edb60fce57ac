/*
 * Shows the shopping basket as a diffed list: each row binds a ShopBasketItem's image, prices,
 * title, stock state and first tag value. Row buttons report "minus" or "add" together with the
 * holder's adapter position. The shared clickCallback turns that position into the current item
 * before calling onItemClick. Rows are matched by stockId and redrawn when equals reports any
 * difference.
 */
package app.shop.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.discount.ShopBasketItem
import app.ui.binding.BuyBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.ui.widget.shop.BuyView
import com.google.gson.internal.CoroutineUtils

internal class CartAdapter(
    private val onItemClick: (String, ShopBasketItem) -> Unit
) : ListAdapter<ShopBasketItem, CartAdapter.CartItemViewHolder>(ItemDiffCallback()) {

    /**
     * Drops taps that report NO_POSITION, such as a tap on a row that is being removed, because
     * getItem would fail on that index.
     */
    private val clickCallback: (String, Int) -> Unit = { tag, position ->
        if (position != RecyclerView.NO_POSITION) {
            val item = getItem(position)
            onItemClick(tag, item)
        }
    }

    class CartItemViewHolder(
        val binding: BuyBinding,
        onItemClick: (String, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Typefaces and listeners are set once per holder, not on every bind. The listeners read
         * absoluteAdapterPosition at tap time, so they follow whichever row the holder currently
         * shows.
         */
        init {
            binding.oldPriceView.typeface = ViewHelper.regularTypeface
            binding.priceView.typeface = ViewHelper.regularTypeface
            binding.noteView.typeface = ViewHelper.regularTypeface
            binding.titleView.typeface = ViewHelper.regularTypeface
            binding.subtitleView.typeface = ViewHelper.regularTypeface

            // The delete button and the BuyView remove action both send "minus", so the receiver
            // cannot tell them apart.
            ViewHelper.setDebouncedClickListener(binding.deleteBtn) {
                onItemClick("minus", absoluteAdapterPosition)
            }

            binding.buyView.setOnItemClick(object : BuyView.ItemClickListener() {
                override fun onRemove() {
                    onItemClick("minus", absoluteAdapterPosition)
                }

                override fun onAdd() {
                    onItemClick("add", absoluteAdapterPosition)
                }
            })
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<ShopBasketItem>() {
        override fun areItemsTheSame(oldItem: ShopBasketItem, newItem: ShopBasketItem): Boolean {
            return oldItem.stockId == newItem.stockId
        }

        override fun areContentsTheSame(oldItem: ShopBasketItem, newItem: ShopBasketItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        Glide.with(holder.itemView).asBitmap().load(item.imgUrl).placeholder(R.drawable.place_holder).error(R.drawable.ic_error).into(binding.squareImageView)

        // With a price of 100000 and priceOff of 80000, titleView shows the formatted 80000, and
        // subtitleView shows the formatted 20000 followed by the suffix text.
        if (item.priceOff > 0) {
            binding.titleView.text = CoroutineUtils.formatNumber(item.priceOff)
            binding.subtitleView.text =
                CoroutineUtils.formatNumber(item.price.minus(item.priceOff)) + " تومان تخفیف"
        } else {
            // Cleared explicitly because a recycled holder may still show a discounted row's
            // subtitle.
            binding.subtitleView.text = ""
            binding.titleView.text = CoroutineUtils.formatNumber(item.price)
        }

        binding.oldPriceView.text = item.title

        // A count of zero or less hides the price and shows the unavailable view. makeInvisible
        // keeps the buyView's space in the layout.
        if (item.count > 0) {
            ViewHelper.show(binding.buyView)
            ViewHelper.show(binding.priceLayout)
            ViewHelper.hide(binding.unavailable)
            binding.buyView.setCurrentNumber(item.count)
        } else {
            ViewHelper.hide(binding.priceLayout)
            ViewHelper.makeInvisible(binding.buyView)
            ViewHelper.show(binding.unavailable)
        }

        val tag = item.tag
        // Only the first tag value is shown, as "title: value". A null tag or an empty value list
        // clears the text.
        if ((tag?.tagValues?.size ?: 0) > 0) {
            binding.priceView.text = "${tag?.tagTitle}: ${tag?.tagValues?.get(0)?.valueTitle}"
        } else {
            binding.priceView.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BuyBinding.inflate(inflater, parent, false)

        return CartItemViewHolder(binding, clickCallback)
    }
}
