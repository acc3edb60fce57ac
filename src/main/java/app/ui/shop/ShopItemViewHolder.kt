/*
 * Holds a square image cell's binding and, once at construction, styles its label with the shared
 * regular typeface and the title text size in sp units.
 */
package app.ui.shop

import android.util.TypedValue
import app.adapter2.BindingViewHolder
import app.filter.items.ShopCategoryItem
import app.ui.binding.LinearSquareImageBinding
import app.util2.ViewHelper

class ShopItemViewHolder(binding: LinearSquareImageBinding) : BindingViewHolder<LinearSquareImageBinding, ShopCategoryItem>(binding) {
    init {
        binding.label.let {
            it.typeface = ViewHelper.regularTypeface
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewHelper.titleTextSize)

        }
    }
}
