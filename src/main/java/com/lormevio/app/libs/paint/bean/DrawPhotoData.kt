/*
 * Placed photo with a transform, whose memento records the action code and current matrix.
 */
package com.lormevio.app.libs.paint.bean

import android.graphics.Bitmap

class DrawPhotoData : TransformData() {
    var bitmap: Bitmap? = null

    override fun createDrawDataMemento(doWhat: Int, listener: DrawDataMemento.OnAddIndexListener?): DrawDataMemento {
        // Requires a non-null listener, unlike the base class.
        val memento = DrawDataMemento(listener!!)
        memento.doWhat = doWhat
        memento.startMatrix = mMatrix
        memento.setBaseDrawData(this)
        return memento
    }
}
