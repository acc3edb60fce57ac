/*
 * Moves the menu's selection animation onto the sticker icon, then reports the STICKER tool to
 * onToolSelected.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.PaintBottomMenuView

class StickerTabAction(private val menuView: PaintBottomMenuView) : () -> Unit {
    override fun invoke() {
        menuView.animateSelection(menuView.stickerIcon)
        menuView.onToolSelected.invoke(PaintBottomMenuView.Tool.STICKER)
    }
}
