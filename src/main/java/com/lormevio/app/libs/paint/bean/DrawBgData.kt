/*
 * Holds a background bitmap together with its width and height.
 */
package com.lormevio.app.libs.paint.bean

import android.graphics.Bitmap

class DrawBgData {
    var bitmap: Bitmap? = null

    var width: Int = 0
    var height: Int = 0
}
