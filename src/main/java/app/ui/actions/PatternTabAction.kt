/*
 * Moves the menu's selection animation onto the pattern icon, then reports the PATTERN tool to
 * onToolSelected.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.PaintBottomMenuView

class PatternTabAction(private val menuView: PaintBottomMenuView) : () -> Unit {
    override fun invoke() {
        menuView.animateSelection(menuView.patternIcon)
        menuView.onToolSelected.invoke(PaintBottomMenuView.Tool.PATTERN)
    }
}
