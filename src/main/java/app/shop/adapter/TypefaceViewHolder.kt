/*
 * Holder for ServiceListItem rows that, once at creation, sets the shared regular typeface on both
 * text views, bold for the subtitle only.
 */
package app.shop.adapter

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.listing.ServiceListItem
import app.ui.binding.FrameTextBinding
import app.util2.ViewHelper

class TypefaceViewHolder(binding: FrameTextBinding) : BindingViewHolder<FrameTextBinding, ServiceListItem>(binding) {
    init {
        binding.subtitle.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        binding.title.setTypeface(ViewHelper.regularTypeface)
    }
}
