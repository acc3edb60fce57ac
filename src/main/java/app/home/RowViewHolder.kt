/*
 * Styles a tile's title once, when the holder is created: regular typeface, centered, on a single
 * line.
 */
package app.home

import android.text.InputFilter
import android.view.Gravity
import app.adapter2.BindingViewHolder
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.lormevio.app.models.items.RowItem

class RowViewHolder(binding: ImageTextItemBinding) :
    BindingViewHolder<ImageTextItemBinding, RowItem>(binding) {
    init {
        binding.title.run {
            typeface = ViewHelper.regularTypeface
            gravity = Gravity.CENTER
            maxLines = 1
            // The filter truncates any text set on the title to 16 characters.
            filters = arrayOf(InputFilter.LengthFilter(16))
            setPadding(0, ViewHelper.smallGap, 0, 0)
        }
    }
}
