/*
 * Applies the regular typeface in bold to the label of a square-image category row holder.
 */
package app.shop.section

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.filter.items.ShopCategoryItem
import app.ui.binding.RelativeSquareImageBinding
import app.util2.ViewHelper

class BoldTitleViewHolder(binding: RelativeSquareImageBinding) : BindingViewHolder<RelativeSquareImageBinding, ShopCategoryItem>(binding) {

	init {
		binding.label.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
	}

}
