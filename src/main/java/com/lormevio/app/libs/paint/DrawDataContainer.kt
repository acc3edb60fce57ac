package com.lormevio.app.libs.paint

import android.graphics.Path
import com.lormevio.app.libs.paint.bean.BaseDrawData
import com.lormevio.app.libs.paint.bean.DrawDataMemento

/**
 * The state of one drawing: the stroke being drawn, everything drawn, and the steps with the index
 * of the current one (-1 when nothing is drawn).
 */
class DrawDataContainer {
    var mTempPath: Path? = Path()
    var mCurX = 0f
    var mCurY = 0f
    var mDrawPathList: ArrayList<BaseDrawData>? = ArrayList()
    var mMementoList: ArrayList<DrawDataMemento>? = ArrayList()
    var curIndex = -1
}
