/*
 * Styles a session tile's title once, when the holder is created: regular typeface, centered, one
 * line, at most 16 characters, with smallGap top padding.
 */
package app.ui.session

import android.text.InputFilter
import android.view.Gravity
import app.adapter2.BindingViewHolder
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.lormevio.app.models.items.SessionItem

class SessionViewHolder(
    binding: ImageTextItemBinding
) : BindingViewHolder<ImageTextItemBinding, SessionItem>(binding) {
 
    init {
        val src = binding.title
        src.typeface = ViewHelper.regularTypeface
        src.gravity = Gravity.CENTER
        src.maxLines = 1
        src.filters = arrayOf(InputFilter.LengthFilter(16))
        src.setPadding(
            0,
            ViewHelper.smallGap,
            0,
            0
        )
    }

}
