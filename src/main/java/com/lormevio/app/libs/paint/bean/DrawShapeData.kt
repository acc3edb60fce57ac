/*
 * Shape item holding its paint, source and drawn paths and draw type, with a transform, and
 * building mementos that record the action code and matrix.
 */
package com.lormevio.app.libs.paint.bean

import android.graphics.Paint
import android.graphics.Path
import com.lormevio.app.libs.paint.DrawTypeEnum

class DrawShapeData : TransformData() {
    var paint: Paint? = null
    var srcPath: Path? = null
    var drawPath: Path? = null
    var drawType: DrawTypeEnum? = null

    override fun createDrawDataMemento(doWhat: Int, listener: DrawDataMemento.OnAddIndexListener?): DrawDataMemento {
        // Requires a non-null listener, unlike the base class.
        val memento = DrawDataMemento(listener!!)
        memento.doWhat = doWhat
        memento.startMatrix = mMatrix
        memento.setBaseDrawData(this)
        return memento
    }
}
