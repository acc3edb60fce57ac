package app.ui.holder

import app.adapter2.BindingViewHolder
import app.discount.ShopOrderItem
import app.ui.binding.ProductCardBinding
import app.util2.ViewHelper

class DetailItemHolder(binding: ProductCardBinding) : BindingViewHolder<ProductCardBinding, ShopOrderItem>(binding) {

    /**
     * Typefaces are set once when the holder is created, not on each bind, so recycled cards keep
     * the regular font.
     */
    init {
        binding.subtitle.typeface = ViewHelper.getRegularTypeface()
        binding.brand.typeface = ViewHelper.getRegularTypeface()
        binding.discount.typeface = ViewHelper.getRegularTypeface()
        binding.price.typeface = ViewHelper.getRegularTypeface()
        binding.name.typeface = ViewHelper.getRegularTypeface()
        binding.rating.typeface = ViewHelper.getRegularTypeface()
    }
}
