/*
 * Turns touch gestures into a freehand stroke on the shared temporary path. Down starts it, each
 * move extends it with a curve and paints it straight onto the view's canvas, and up finishes it,
 * stores a copy and records a step. The last touch point, kept in the data container, links
 * successive events. Each handler does nothing without an event, and down and move also stop
 * without a data container.
 */
package com.lormevio.app.libs.paint.touchmanager

import android.view.MotionEvent
import com.lormevio.app.libs.paint.bean.DrawPathData

class TouchManagerForPath : BaseTouchManager() {
    /**
     * 绘图路径的触摸
     */
    override fun onTouchDown(event: MotionEvent?) {
        if (event == null) {
            return
        }
        if (mDataContainer == null) {
            return
        }

        // Starts a new subpath at the touch point.
        mDataContainer?.mTempPath?.moveTo(event.x, event.y)

        mDataContainer!!.mCurX = event.x
        mDataContainer!!.mCurY = event.y
    }

    override fun onTouchMove(event: MotionEvent?) {
        if (mDataContainer == null) {
            return
        }
        if (event == null) {
            return
        }

        var curX: Float
        var curY: Float
        mDataContainer?.let { dataContainer ->
            dataContainer.mTempPath?.let { path ->
                curX = event.x
                curY = event.y
                // Uses the previous point as control and the midpoint to the new point as end,
                // smoothing the line; previous (0,0) and new (10,20) end at (5,10).
                path.quadTo(
                    dataContainer.mCurX,
                    dataContainer.mCurY,
                    (curX + dataContainer.mCurX) / 2,
                    (curY + dataContainer.mCurY) / 2
                )
            }
        }

        mPaintView?.let { paintView ->
            //使用离屏绘制的方式，减少了数据的绘制操作，不用每次move的时候，重绘所有的图形
            mDataContainer?.mTempPath?.let { path ->
                paintView.paintCanvas?.drawPath(path, paintView.paint)
            }
        }

        // Saves this point so the next move curves from it.
        mDataContainer?.let {
            it.mCurX = event.x
            it.mCurY = event.y
        }
    }

    override fun onTouchUp(event: MotionEvent?) {
        if (event == null) {
            return
        }
        // Joins the last midpoint to the lift point so the stroke reaches it.
        mDataContainer?.mTempPath?.lineTo(event.x, event.y)

        mPaintView?.let { paintView ->
            if (mDataContainer == null) {
                return@let
            }
            mDataContainer?.mTempPath?.let { path ->
                paintView.paintCanvas?.drawPath(path, paintView.paint)

                // Copies path and paint, so resetting the temporary path below leaves the stored
                // stroke unchanged.
                val drawData = DrawPathData(path, paintView.paint)
                //记录已经绘制的图形
                mDataContainer?.mDrawPathList?.add(drawData)

                //重要，记录每一步的操作
                mStepController?.addMemento(
                    drawData.createDrawDataMemento(1, this)
                )
                mStepController?.removeMementoListItemsAfterCurIndex()

                mDataContainer?.run {
                    mMementoList?.let {
                        // Points the current index at the newest memento; with three mementos it
                        // becomes 2.
                        curIndex = it.size - 1
                        paintView.onIndexChangedListener.onIndexChanged(curIndex, it.size)
                    }
                }

                //因为Path是可被重用的，因此需要在合适的时机使用reset清空。
                path.reset()
            }
        }
    }

}
