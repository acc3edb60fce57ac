package app.ui.actions

import com.lormevio.app.ui.widget.PaintBottomMenuView
import com.lormevio.app.ui.widget.PaintBottomMenuView.MenuAction

class SelectEraserLambda(private val view: PaintBottomMenuView) : Function0<Unit> {
    override fun invoke() {
        // The eraser icon is highlighted before the listener receives ERASER.
        view.animateSelection(view.eraserIcon)
        view.onToolSelected.invoke(MenuAction.ERASER)
    }

}
