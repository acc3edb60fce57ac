/*
 * onInterceptTouchEvent takes every gesture from the child while zoom is on and routes it to
 * onTouchEvent. There the scale detector and the last finger position drive pinch and pan. Both
 * paths end in applyTransform, which clamps the offsets to the current scale and writes scale and
 * translation onto the first child. scale, offsetX and offsetY persist between gestures, and
 * turning zoom off leaves them as they are.
 */
package com.lormevio.app.libs.zoom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Frame that zooms its child with two fingers and pans it with one while zoom is enabled. While
 * it is disabled every touch goes to the child, e.g. to paint on it. The child is scaled about its
 * centre and kept covering the frame.
 */
class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var zoomEnabled = true
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each pinch step multiplies the scale, clamped to 1..4; for example 3.5 * 1.5 = 5.25
            // becomes 4.
            scale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            applyTransform()
            return true
        }
    })

    fun setZoomEnable(enable: Boolean) {
        zoomEnabled = enable
    }

    /**
     * Returning true from the first DOWN means the child receives none of the gesture while zoom
     * is on.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        zoomEnabled || super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Panning happens only with one finger and no pinch in progress. The last position
                // still updates either way, so the next pan starts without a jump.
                if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    offsetX += event.x - lastX
                    offsetY += event.y - lastY
                    applyTransform()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Panning continues from the finger that stays down.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    private fun applyTransform() {
        val child = getChildAt(0) ?: return
        // A 400px-wide child at scale 1.5 is 600px wide and overhangs 100px per side, so offsetX
        // is limited to ±100. At scale 1 the limit is 0 and panning is impossible.
        val maxX = child.width * (scale - 1) / 2
        val maxY = child.height * (scale - 1) / 2
        offsetX = offsetX.coerceIn(-maxX, maxX)
        offsetY = offsetY.coerceIn(-maxY, maxY)
        child.scaleX = scale
        child.scaleY = scale
        child.translationX = offsetX
        child.translationY = offsetY
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
    }
}
