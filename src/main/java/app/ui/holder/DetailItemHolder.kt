/*
 * View holder for product-card rows of shop order items; on creation it sets the regular typeface
 * on six text views.
 */
package app.ui.holder

import app.adapter2.BindingViewHolder
import app.discount.ShopOrderItem
import app.ui.binding.ProductCardBinding
import app.util2.ViewHelper

class DetailItemHolder(binding: ProductCardBinding) : BindingViewHolder<ProductCardBinding, ShopOrderItem>(binding) {

    init {
        // Applied once per holder, so recycled rows keep the typeface without resetting it on each
        // bind.
        binding.subtitle.typeface = ViewHelper.regularTypeface
        binding.brand.typeface = ViewHelper.regularTypeface
        binding.discount.typeface = ViewHelper.regularTypeface
        binding.price.typeface = ViewHelper.regularTypeface
        binding.name.typeface = ViewHelper.regularTypeface
        binding.rating.typeface = ViewHelper.regularTypeface
    }
}
