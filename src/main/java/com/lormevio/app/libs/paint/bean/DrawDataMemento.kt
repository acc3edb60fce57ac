package com.lormevio.app.libs.paint.bean

import android.graphics.Matrix

/**
 * One recorded step of the drawing: what was done (doWhat, 1 = added) to which data.
 */
class DrawDataMemento(val listener: OnAddIndexListener) {

    /** Told when its memento is added, so the current step index moves on to it. */
    interface OnAddIndexListener {
        fun onAddIndex()
    }

    var doWhat: Int = 0

    /** A copy of the data's matrix when the step was recorded. */
    var startMatrix: Matrix? = null
        set(value) {
            field = value?.let { Matrix(it) }
        }

    var drawData: BaseDrawData? = null
        private set

    fun setBaseDrawData(data: BaseDrawData) {
        drawData = data
    }
}
