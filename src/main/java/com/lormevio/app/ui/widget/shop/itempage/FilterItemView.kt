/*
 * Builds a two-column row that shows a filter tag's title beside its values. The values appear
 * either on one comma-separated line or one value per line. Both columns are text views placed
 * side by side inside container. The value column stretches to fill the space left by the
 * fixed-width title column. bindFilter writes the text into both columns.
 */
package com.lormevio.app.ui.widget.shop.itempage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.lormevio.app.ui.widget.textbase.IrsansTextView
import app.filter.items.ShopTagItem
import app.util2.ViewHelper
import view.ItemViewRunnable

class FilterItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs, 0) {

    val container: LinearLayout
    private val titleView: IrsansTextView
    private val valueView: IrsansTextView

    companion object {
        const val ZERO = 0
    }

    init {

        titleView = IrsansTextView(context).apply{
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            setTextColor(Color.parseColor("#a2a3a8"))
            gravity = Gravity.RIGHT or Gravity.TOP
        }

        valueView = IrsansTextView(context).apply{
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            setTextColor(Color.parseColor("#242831"))
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            val hairlineGap = ViewHelper.hairlineGap
            setPadding(hairlineGap, hairlineGap, hairlineGap, hairlineGap)
        }

        container = LinearLayout(context).apply{
            orientation = HORIZONTAL
            gravity = Gravity.TOP
            // A zero width with weight 1 lets the value column take whatever width the title
            // column and margin leave.
            addView(valueView, (LayoutParams(ZERO, LayoutParams.WRAP_CONTENT)).apply {
                weight = 1.0f
                setMargins(ZERO, ZERO, ViewHelper.smallGap, ZERO)
            })
            addView(titleView, LayoutParams(ViewHelper.wideCardSize, LayoutParams.WRAP_CONTENT))
        }

        orientation = VERTICAL
        gravity = Gravity.TOP
        setPadding(5, 5, 5, 5)

        // post puts the runnable on the UI thread's queue, so it runs after construction finishes
        // rather than inside init.
        post(ItemViewRunnable(this, context));
    }

    /**
     * A null filter returns without touching the views, so any previously bound text stays
     * visible.
     */
    fun bindFilter(filter: ShopTagItem?, multi: Boolean){
        if(filter != null){
            titleView.text = filter.tagTitle
            val sb = StringBuilder()
            val len = filter.tagValues?.size ?: 0
            // multi: values on one line separated by commas; otherwise one value per line
            filter.tagValues?.forEachIndexed { index, it ->
                when(multi){
                    true -> {
                        sb.append(it.valueTitle)
                        if(index < len - 1){
                            sb.append(" , ")
                        }
                    }
                    false -> {
                        sb.appendLine(it.valueTitle)
                    }
                }
            }
            // Trimming removes the trailing newline that appendLine leaves. For example, values A
            // and B build "A\nB\n" and are shown as "A\nB". In multi mode the same values give "A
            // , B", with no separator after the last one.
            valueView.text = sb.trim()
        }
    }

}
