/*
 * Holder for ServiceListItem rows that reuses the OrderSummaryBinding layout. On creation it sets
 * the regular typeface on three text views, with actionView in bold. Unlike OrderViewHolder, it
 * does not touch priceView.
 */
package app.orders

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.listing.ServiceListItem
import app.ui.binding.OrderSummaryBinding
import app.util2.ViewHelper

class OrderSummaryViewHolder(
    //----------------------------------------------------------------------------------------------
    binding: OrderSummaryBinding
) : BindingViewHolder<OrderSummaryBinding, ServiceListItem>(binding) {
    //----------------------------------------------------------------------------------------------

    init {
        binding.actionView.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        binding.subtitleView.setTypeface(ViewHelper.regularTypeface)
        binding.titleView.setTypeface(ViewHelper.regularTypeface)
    }
}
