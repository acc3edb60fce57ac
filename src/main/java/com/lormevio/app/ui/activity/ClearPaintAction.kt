/*
 * A no-argument callable that wipes the bound paint view's drawing and then asks the activity to
 * restore its default pen.
 */
package com.lormevio.app.ui.activity

import app.ui.binding.PaintBinding

class ClearPaintAction(
    private val paintView: PaintBinding,
    private val activity: PaintActivity
) : () -> Unit {
    
    override fun invoke() {
        paintView.paintView.clear()
        val index = PaintActivity.DEFAULT_MENU_INDEX
        activity.setDefaultPen()
    }
}
