package com.lormevio.app.libs.paint.touchmanager

import android.view.MotionEvent

class TouchManagerForSticker : BaseTouchManager() {

    override fun onTouchDown(event: MotionEvent?) {
        if (event == null) {
            return
        }
        // Place the sticker offset by 80 px up and left of the touch point
        mPaintView?.addPhotoByBitmap(event.x - 80f, event.y - 80f)
    }

    /**
     * Move and up do nothing, so one sticker is placed per touch down.
     */
    override fun onTouchMove(event: MotionEvent?) {
    }

    override fun onTouchUp(event: MotionEvent?) {
    }

}
