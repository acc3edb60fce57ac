/*
 * Picks a concrete drawer from indicator.rendererType and delegates sizing and drawing to it.
 * computeSize sets the drawer's maxSize and minSize, which its drawing reads, so it needs to run
 * before draw.
 */
package app.indicator.drawing

import android.graphics.Canvas
import options.IndicatorOptions

class IndicatorRenderer(indicator: IndicatorOptions) : Drawer {
    lateinit var mIDrawer: BaseDrawer

    init {
        initDrawer(indicator)
    }

    fun initDrawer(indicator: IndicatorOptions) {
        when (indicator.rendererType) {
            2 ->
                mIDrawer = ColumnDrawer(indicator)

            4 ->
                mIDrawer = ScaleDrawer(indicator)

            else ->
                mIDrawer = DotDrawer(indicator)
        }
    }

    fun computeSize(): BaseDrawer.Size {
        return with(mIDrawer) {
            // Inside with, indicator is the drawer's own property, because the constructor
            // parameter is not kept as a property of this class.
            maxSize = indicator.radius.coerceAtLeast(indicator.selectedRadius)
            minSize = indicator.radius.coerceAtMost(indicator.selectedRadius)
            // Orientation 1 swaps which measure becomes the width and which becomes the height.
            if (indicator.orientation == 1) {
                size.width = getCoordinateSize()
                size.height = getMeasureWidth()
            } else {
                size.width = getMeasureWidth()
                size.height = getCoordinateSize()
            }
            size
        }
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }
}
