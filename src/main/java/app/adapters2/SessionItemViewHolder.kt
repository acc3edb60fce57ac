/*
 * Holds a RelativeCardBinding for SessionItem rows and, once at construction, renders the label in
 * the bold style of ViewHelper.regularTypeface.
 */
package app.adapters2

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import com.lormevio.app.models.items.SessionItem
import app.ui.binding.RelativeCardBinding
import app.util2.ViewHelper

class SessionItemViewHolder(
    binding: RelativeCardBinding,
) : BindingViewHolder<RelativeCardBinding, SessionItem>(binding) {

    init {
        with(binding) {
            label.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        }
    }
}
