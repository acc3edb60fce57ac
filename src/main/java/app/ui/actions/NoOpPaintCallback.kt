/*
 * Supplies a paint bottom menu tool callback that does nothing for any tool.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.PaintBottomMenuView

/**
 * PaintBottomMenu Callback
 */
object NoOpPaintCallback : Function1<PaintBottomMenuView.Tool, Unit> {
    override fun invoke(action: PaintBottomMenuView.Tool) {
    }

}
