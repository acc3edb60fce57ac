package com.lormevio.app.libs.dialog

import android.view.View
import com.lormevio.app.ui.widget.itempage.ItemDetailView

/**
 * kind picks the cast of target: 0 BottomDialog, 1 ItemDetailView, others do nothing; a
 * mismatched target throws ClassCastException.
 */
class ClickDispatcher (val target: Any , val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> BottomDialog.dismissOnClick(target as BottomDialog, v)
            1 -> {
                val detailView = target as ItemDetailView
                // toggles the view between its expanded and collapsed state
                if (detailView.expanded) {
                    detailView.expanded = false
                    detailView.showCollapsed()
                } else {
                    detailView.expanded = true
                    detailView.showExpanded()
                }
            }
        }
    }
}
