/*
 * Stores a finished freehand stroke, copying the given path and paint so later resets of the
 * originals leave it intact.
 */
package com.lormevio.app.libs.paint.bean

import android.graphics.Paint
import android.graphics.Path

class DrawPathData(path: Path, paint: Paint) : BaseDrawData() {
    var mPath: Path = Path(path)
    var mPaint: Paint = Paint(paint)

    override fun createDrawDataMemento(doWhat: Int, listener: DrawDataMemento.OnAddIndexListener?): DrawDataMemento? {
        // Memento stays null without a listener; doWhat is not recorded here.
        var memento: DrawDataMemento? = super.createDrawDataMemento(doWhat, listener)
        memento?.setBaseDrawData(this)

        return memento
    }
}
