/*
 * Turns a product-card layout into a FrameLayout child, resolves its child views into a
 * LabelProductBinding and sets their fonts once at construction. bindProduct then fills that
 * binding from one ShopRowItem and returns early when the item or the binding is null. Available
 * items show a price block with an optional discount and an optional last-stock line. Unavailable
 * items swap the price block for a status text whose wording and color depend on availableType.
 */
package com.lormevio.app.ui.widget.shop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.LabelProductBinding
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.ui.widget.SquareImageView
import com.lormevio.app.ui.widget.textbase.StrikeThTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.internal.CoroutineUtils
import app.filter.items.ShopRowItem
import app.util2.ViewHelper

class ProductItemViewHr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    var binding: LabelProductBinding? = null

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than this
        // FrameLayout, which the binding below relies on when it casts the view to RelativeLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.label_product, this, false)
        addView(view)

        // looks up a required child, failing with the id's resource name when it is missing
        fun requireView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // Like the other bare lookup further down, this keeps no reference; it only makes
        // construction throw if the layout lacks that child.
        requireView(2131362041)
        val name = requireView(2131362060) as AppCompatTextView
        val image = requireView(2131362276) as SquareImageView
        val labelView = requireView(2131362316) as LabelItemView
        val offPrice = requireView(2131362485) as StrikeThTextView
        val percentView = requireView(2131362544) as AppCompatTextView
        val priceLayout = requireView(2131362565) as LinearLayout
        val stockCount = requireView(2131362779) as AppCompatTextView
        val title = requireView(2131362859) as AppCompatTextView
        requireView(2131362875)
        val unavailable = requireView(2131362903) as AppCompatTextView
        // The arguments must follow LabelProductBinding's constructor order, and a child of the
        // wrong class already fails at its cast above with ClassCastException.
        binding = LabelProductBinding(
            view as RelativeLayout, name, image, labelView, offPrice,
            percentView, priceLayout, stockCount, title, unavailable
        )

        // Fonts are applied once here, so bindProduct only sets text, visibility and colors on
        // each call.
        binding?.let {
            it.title.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
            it.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewHelper.titleTextSize)
            it.name.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            it.stockCount.typeface = ViewHelper.regularTypeface
            it.offPrice.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            it.percentView.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            it.unavailable.typeface = ViewHelper.regularTypeface
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindProduct(item: ShopRowItem?) {
        // A null item leaves every view showing whatever the previous bind put there.
        item ?: return
        val binding = this.binding ?: return

        binding.title.text = item.title
        Glide.with(context).asBitmap().load(item.imgURL).into(binding.image)

        binding.labelView.setValue(item.label)
        if (item.isAvailable) {
            ViewHelper.show(binding.priceLayout)
            ViewHelper.hide(binding.unavailable)
            // The stock line goes through makeInvisible here, while the price extras use hide.
            if (item.isStockLast) {
                ViewHelper.show(binding.stockCount)
            } else {
                ViewHelper.makeInvisible(binding.stockCount)
            }
            // With a positive percent, name shows priceOff and offPrice shows the regular price,
            // both through CoroutineUtils.formatNumber; for example percent 20, price 100000 and
            // priceOff 80000 put the formatted 80000 in name, "20%" in percentView and the
            // formatted 100000 in offPrice.
            if (item.percent > 0) {
                ViewHelper.show(binding.percentView)
                ViewHelper.show(binding.offPrice)
                binding.name.text = CoroutineUtils.formatNumber(item.priceOff)
                binding.percentView.text = "${item.percent}%"
                binding.offPrice.text = CoroutineUtils.formatNumber(item.price)
            } else {
                // A zero or negative percent shows only the regular price and hides both discount
                // views.
                binding.name.text = CoroutineUtils.formatNumber(item.price)
                ViewHelper.hide(binding.percentView)
                ViewHelper.hide(binding.offPrice)
            }
        } else {
            ViewHelper.hide(binding.priceLayout)
            ViewHelper.show(binding.unavailable)
            ViewHelper.makeInvisible(binding.stockCount)
            // Only the exact string "soon" picks the first status text and color; any other value,
            // null included, gets the second pair.
            if (item.availableType == "soon"){
                binding.unavailable.text = "به زودی"
                binding.unavailable.setTextColor(Color.parseColor("#e01f60"))
            } else {
                binding.unavailable.text = "ناموجود"
                binding.unavailable.setTextColor(Color.parseColor("#9e9e9e"))
            }
        }

    }

}
