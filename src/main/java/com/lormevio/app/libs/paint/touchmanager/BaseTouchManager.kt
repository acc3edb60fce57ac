package com.lormevio.app.libs.paint.touchmanager

import android.view.MotionEvent
import com.lormevio.app.libs.paint.DrawDataContainer
import com.lormevio.app.libs.paint.PaintView
import com.lormevio.app.libs.paint.StepController
import com.lormevio.app.libs.paint.bean.DrawDataMemento

/**
 * Turns the touches of one drawing mode into drawing data of the PaintView it is attached to.
 */
abstract class BaseTouchManager : DrawDataMemento.OnAddIndexListener {
    var mPaintView: PaintView? = null
    var mDataContainer: DrawDataContainer? = null
    var mStepController: StepController? = null

    abstract fun onTouchDown(event: MotionEvent?)

    abstract fun onTouchMove(event: MotionEvent?)

    abstract fun onTouchUp(event: MotionEvent?)

    override fun onAddIndex() {
        mDataContainer?.let { it.curIndex++ }
    }
}
