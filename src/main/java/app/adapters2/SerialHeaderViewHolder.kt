/*
 * Wraps an icon-label row binding and sets its label to ViewHelper.regularTypeface once, when the
 * holder is created.
 */
package app.adapters2

import app.adapter2.BindingViewHolder
import app.ui.binding.IconLabelRowBinding
import com.lormevio.app.models.items.SerialHeaderItem
import app.util2.ViewHelper

class SerialHeaderViewHolder(binding: IconLabelRowBinding) : BindingViewHolder<IconLabelRowBinding, SerialHeaderItem>(binding) {
    init { binding.label.typeface = ViewHelper.regularTypeface }
}
