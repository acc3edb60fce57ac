/*
 * Selects the pen in the paint bottom menu: it animates the pen icon as selected, then passes
 * Tool.PEN to the menu's tool callback.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.PaintBottomMenuView
import com.lormevio.app.ui.widget.PaintBottomMenuView.Tool

class SelectPenLambda(private val view: PaintBottomMenuView) : Function0<Unit> {
    override fun invoke() {
        view.animateSelection(view.penIcon)
        view.onToolSelected.invoke(Tool.PEN)
    }

}
