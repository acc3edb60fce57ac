/*
 * View holder for RowItem rows on a RelativeCardBinding that, once at construction, sets the label
 * to ViewHelper's regular typeface in bold.
 */
package app.adapters

import android.graphics.Typeface
import com.lormevio.app.models.items.RowItem
import app.ui.binding.RelativeCardBinding
import app.util2.ViewHelper
import app.adapter2.BindingViewHolder

class RowViewHolder(binding: RelativeCardBinding) :
    BindingViewHolder<RelativeCardBinding, RowItem>(binding) {
    init {
        binding.label.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
    }
}
