/*
 * Shows one product card: the constructor inflates strike_price_item, resolves its children into a
 * StrikePriceItemBinding and applies ViewHelper typefaces and text sizes. bindProduct then fills
 * the card from a ShopRowItem. It sets the title and image and a coloured label in the price view.
 * It then chooses one of two states: prices, with an optional percent and original price, when the
 * item is available, or a status text coloured by availableType when it is not. Each view that one
 * branch hides is shown again in another, so a reused card does not keep visibility from an
 * earlier item.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.ui.widget.textbase.StrikeThTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.internal.CoroutineUtils
import app.ui.binding.StrikePriceItemBinding
import app.filter.items.ShopRowItem
import app.util2.ViewHelper

class ProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var binding: StrikePriceItemBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.strike_price_item, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a required child is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val rating = ViewBindings.findChildViewById(view, R.id.rating) as AppCompatTextView? ?: missingView(R.id.rating)
        val icon = ViewBindings.findChildViewById(view, R.id.icon) as AppCompatImageView? ?: missingView(R.id.icon)
        val price = ViewBindings.findChildViewById(view, R.id.price) as AppCompatTextView? ?: missingView(R.id.price)
        val offPrice = ViewBindings.findChildViewById(view, R.id.offPrice) as StrikeThTextView? ?: missingView(R.id.offPrice)
        val percentView = ViewBindings.findChildViewById(view, R.id.percentView) as AppCompatTextView? ?: missingView(R.id.percentView)
        val priceLayout = ViewBindings.findChildViewById(view, R.id.priceLayout) as LinearLayout? ?: missingView(R.id.priceLayout)
        val stockCount = ViewBindings.findChildViewById(view, R.id.stockCount) as AppCompatTextView? ?: missingView(R.id.stockCount)
        val footer = ViewBindings.findChildViewById(view, R.id.footer) as AppCompatTextView? ?: missingView(R.id.footer)
        // addButton is only checked for presence and is not passed into the binding.
        ViewBindings.findChildViewById(view, R.id.addButton) as AppCompatImageView? ?: missingView(R.id.addButton)
        val unavailable = ViewBindings.findChildViewById(view, R.id.unavailable) as AppCompatTextView? ?: missingView(R.id.unavailable)

        // The root must be a CardView, and the arguments must follow the constructor's order,
        // because several are the same view type and a swap would still compile.
        binding = StrikePriceItemBinding(
            view as CardView,
            unavailable,
            icon,
            price,
            offPrice,
            percentView,
            priceLayout,
            stockCount,
            rating,
            footer
        )

        // Styling runs once at construction; bindProduct changes only text, colours, the image and
        // visibility.
        binding?.footer?.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        binding?.footer?.textSize = ViewHelper.titleTextSize

        binding?.rating?.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
        binding?.rating?.textSize = ViewHelper.titleTextSize

        binding?.offPrice?.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
        binding?.offPrice?.textSize = ViewHelper.subtitleTextSize

        binding?.stockCount?.setTypeface(ViewHelper.regularTypeface)
        binding?.percentView?.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
        binding?.unavailable?.setTypeface(ViewHelper.regularTypeface)
        binding?.price?.setTypeface(ViewHelper.regularTypeface)
    }

    fun bindProduct(item: ShopRowItem?) {
        // A null item returns without touching the card, so it keeps showing the previous item.
        if (item == null || binding == null) return

        binding!!.footer.text = item.title
        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk; the request
        // is scoped to the view's context.
        Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(item.imgURL).into(binding!!.icon)

        val labelInfo = item.label
        val color = labelInfo?.color
        val text = labelInfo?.name
        // The label appears only when both color and name are usable, meaning neither is null,
        // blank or the literal "null"; for example, a name paired with color "null" hides it.
        // Otherwise the price view is cleared, made invisible and given colour 0, which is fully
        // transparent.
        if (color == null || TextUtils.isEmpty(color) || color.isBlank() || color == "null" ||
            text == null || TextUtils.isEmpty(text) || text.isBlank() || text == "null") {
            binding!!.price.text = ""
            ViewHelper.makeInvisible(binding!!.price)
            binding!!.price.setTextColor(0)
        } else {
            ViewHelper.show(binding!!.price)
            binding!!.price.text = text
            // parseColor throws IllegalArgumentException when color is not in a format it accepts,
            // such as #RRGGBB.
            binding!!.price.setTextColor(Color.parseColor(color))
        }

        if (item.isAvailable) {
            ViewHelper.show(binding!!.priceLayout)
            ViewHelper.hide(binding!!.unavailable)

            if (item.isStockLast) ViewHelper.show(binding!!.stockCount)
            else ViewHelper.makeInvisible(binding!!.stockCount)

            // With a positive percent, rating shows priceOff and offPrice shows price; for
            // example, percent 20, price 100000 and priceOff 80000 give rating the formatted
            // 80000, percentView "20%" and offPrice the formatted 100000. A zero or negative
            // percent puts price in rating and hides percentView and offPrice.
            if (item.percent > 0) {
                ViewHelper.show(binding!!.percentView)
                ViewHelper.show(binding!!.offPrice)
                binding!!.rating.text = CoroutineUtils.formatNumber(item.priceOff)
                binding!!.percentView.text = item.percent.toString() + "%"
                binding!!.offPrice.text = CoroutineUtils.formatNumber(item.price)
            } else {
                binding!!.rating.text = CoroutineUtils.formatNumber(item.price)
                ViewHelper.hide(binding!!.percentView)
                ViewHelper.hide(binding!!.offPrice)
            }

        } else {
            ViewHelper.hide(binding!!.priceLayout)
            ViewHelper.show(binding!!.unavailable)
            ViewHelper.makeInvisible(binding!!.stockCount)

            val statusColor: String
            // Only the exact value "soon" selects the first text and #e01f60; any other value,
            // null included, selects the second text and #9e9e9e.
            if (item.availableType == "soon") {
                binding!!.unavailable.text = "\u0628\u0647 \u0632\u0648\u062f\u06cc"
                statusColor = "#e01f60"
            }else{
                binding!!.unavailable.text = "\u0646\u0627\u0645\u0648\u062c\u0648\u062f"
                statusColor = "#9e9e9e"
            }
            binding!!.unavailable.setTextColor(Color.parseColor(statusColor))
        }
    }
}
