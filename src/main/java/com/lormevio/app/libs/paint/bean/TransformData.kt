package com.lormevio.app.libs.paint.bean

import android.graphics.Matrix

/**
 * Drawing data placed on the canvas through a matrix.
 */
open class TransformData : BaseDrawData() {
    var mMatrix: Matrix = Matrix()
}
