/*
 * Draws the divider drawable under each visible RecyclerView child except the last. Each line
 * spans the list's width inside its horizontal padding.
 */
package app.dialogs

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Stopping at childCount - 1 skips the last attached child, so no line follows the final
        // row. With zero or one child, nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts at the child's bottom plus its bottom margin. No item offset is
            // reserved, so the line is drawn over whatever lies below.
            val top = child.bottom + params.bottomMargin
            // The height is the drawable's own intrinsic height. A null divider gives zero, and
            // both calls below are skipped.
            val bottom: Int = top + (if (divider != null) divider.intrinsicHeight else 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }

}
