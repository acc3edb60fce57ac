/*
 * Shows a label as a colored marker next to its name in the same color, and hides itself when the
 * label lacks usable data.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.lormevio.app.R
import app.ui.binding.TwoViewLinearBinding
import app.util2.ViewHelper
import app.filter.items.LabelItem

class LabelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: TwoViewLinearBinding

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.label_item_view, this, false)
        addView(rootView)
        binding = TwoViewLinearBinding.bind(rootView)

        (binding.secondView as AppCompatTextView).setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
    }

    fun setValue(label: LabelItem?) {

        // Null, blank or the literal text null in either name or color hides the view. Text and
        // colors are also cleared so a reused view shows nothing stale.
        if (label == null || label.name.isNullOrBlank() || label.name == "null" ||
            label.color.isNullOrBlank() || label.color == "null"
        ) {
            ViewHelper.hide(this)
            (binding.secondView as AppCompatTextView).setTextColor(Color.TRANSPARENT)
            (binding.secondView as AppCompatTextView).text = ""
            binding.firstView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            ViewHelper.show(this)
            // Parsed once and used for both text and marker, e.g. color #00AA00 with name Sale
            // gives green text Sale beside a green block.
            val p = Color.parseColor(label.color)
            (binding.secondView as AppCompatTextView).setTextColor(p)
            (binding.secondView as AppCompatTextView).text = label.name
            binding.firstView.setBackgroundColor(p)
        }
    }
}
