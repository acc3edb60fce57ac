/*
 * Styles each tile's title once, when the holder is created, instead of on every bind: one centred
 * white line in the regular typeface. An InputFilter.LengthFilter cuts any text set on the
 * TextView to 16 characters.
 */
package app.adapters

import android.graphics.Color
import android.text.InputFilter
import android.view.Gravity
import app.adapter2.BindingViewHolder
import app.ui.binding.ImageTextItemBinding
import app.util2.ViewHelper
import com.lormevio.app.models.items.RowItem

class RowTextViewHolder (binding: ImageTextItemBinding) : BindingViewHolder<ImageTextItemBinding, RowItem>(binding){
    init  {
        binding.title.apply{
            typeface = ViewHelper.regularTypeface
            maxLines = 1
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            filters = arrayOf(InputFilter.LengthFilter(16))
        }
    }
}
