/*
 * Styles each tile title once per holder as regular, centered, single-line text capped at 16
 * characters, the most a title truncated by RowItemDelegate can reach.
 */
package app.ui.list

import android.text.InputFilter
import android.view.Gravity
import app.adapter2.BindingViewHolder
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.lormevio.app.models.items.RowItem

class RowItemViewHolder(binding: ImageTextItemBinding) :
        BindingViewHolder<ImageTextItemBinding, RowItem>(binding) {

    init {
        binding.title.apply {
            typeface = ViewHelper.regularTypeface
            gravity = Gravity.CENTER
            maxLines = 1
            filters = arrayOf(InputFilter.LengthFilter(16))
        }
    }
}
