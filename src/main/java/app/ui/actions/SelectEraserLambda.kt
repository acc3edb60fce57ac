/*
 * Selects the eraser in the paint bottom menu: it animates the eraser icon as selected, then
 * passes Tool.ERASER to the menu's tool callback.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.PaintBottomMenuView
import com.lormevio.app.ui.widget.PaintBottomMenuView.Tool

class SelectEraserLambda(private val view: PaintBottomMenuView) : Function0<Unit> {
    override fun invoke() {
        view.animateSelection(view.eraserIcon)
        view.onToolSelected.invoke(Tool.ERASER)
    }

}
