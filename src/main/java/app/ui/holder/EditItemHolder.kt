/*
 * View holder for detail-card rows of shop order items, with the regular typeface on title and
 * subtitle.
 */
package app.ui.holder

import app.adapter2.BindingViewHolder
import app.discount.ShopOrderItem
import app.ui.binding.CardDetailBinding
import app.util2.ViewHelper

class EditItemHolder(binding: CardDetailBinding) : BindingViewHolder<CardDetailBinding, ShopOrderItem>(binding) {

    init {
        binding.subtitle.typeface = ViewHelper.regularTypeface
        binding.title.typeface = ViewHelper.regularTypeface

        // Hidden at creation, so these rows show no edit button.
        ViewHelper.hide(binding.editBtn)
    }
}
