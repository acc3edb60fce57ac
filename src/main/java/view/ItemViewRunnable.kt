package view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.lormevio.app.ui.widget.shop.itempage.FilterItemView

/** Posted by [FilterItemView]: adds its title/value row, then a hairline divider under it. */
class ItemViewRunnable(private val itemView: FilterItemView, private val context: Context) : Runnable {
    override fun run() {
        itemView.addView(itemView.container)
        val divider = View(context).apply { setBackgroundColor(Color.parseColor("#eeeeee")) }
        itemView.addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1).apply { topMargin = 5 })
    }
}
