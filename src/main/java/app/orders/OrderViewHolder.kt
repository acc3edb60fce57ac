/*
 * Holder for the UserServiceItem rows that OrderAdapter creates. Its init runs once per holder: it
 * applies the regular typeface, bold for actionView and priceView, and calls ViewHelper.show on
 * priceView. That leaves bindViewHolder to set only text, colours and images.
 */
package app.orders

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.ui.binding.OrderSummaryBinding
import app.user.UserServiceItem
import app.util2.ViewHelper

class OrderViewHolder(
    //----------------------------------------------------------------------------------------------
    binding: OrderSummaryBinding
) : BindingViewHolder<OrderSummaryBinding, UserServiceItem>(binding) {
    //----------------------------------------------------------------------------------------------

    init {
        binding.actionView.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        binding.titleView.setTypeface(ViewHelper.regularTypeface)
        binding.subtitleView.setTypeface(ViewHelper.regularTypeface)
        binding.priceView.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        ViewHelper.show(binding.priceView)
    }
}
