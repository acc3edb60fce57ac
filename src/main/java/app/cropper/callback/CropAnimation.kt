/*
 * Animates a crop overlay and its image together from a start state to a target state over 300 ms.
 * Callers fill the start and target arrays and rectangles before starting. Each frame blends them
 * linearly by the interpolated time and pushes the blended crop rectangle, points and image matrix
 * into the views.
 */
package app.cropper.callback

import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import com.canhub.cropper.CropOverlayView

class CropAnimation(val image: ImageView, val overlay: CropOverlayView) : Animation(), Animation.AnimationListener {

    /**
     * Eight floats hold four x,y point pairs, and the nine-float arrays match the 3x3 Matrix value
     * layout used by setValues.
     */
    val targetPoints = FloatArray(8)
    val startPoints = FloatArray(8)
    val targetRect = RectF()
    val startRect = RectF()
    val targetMatrix = FloatArray(9)
    val startMatrix = FloatArray(9)

    init {
        duration = 300L
        // fillAfter keeps the final frame's transformation applied after the animation ends.
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(this)
    }

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        // Each value is start + (target - start) * t. For example, a left edge moving from 0 to
        // 100 is at 50 when t is 0.5.
        val rect = RectF()
        rect.left = (targetRect.left - startRect.left) * interpolatedTime + startRect.left
        rect.top = (targetRect.top - startRect.top) * interpolatedTime + startRect.top
        rect.right = (targetRect.right - startRect.right) * interpolatedTime + startRect.right
        rect.bottom = (targetRect.bottom - startRect.bottom) * interpolatedTime + startRect.bottom

        val points = FloatArray(8)
        for (i in points.indices) {
            points[i] = (targetPoints[i] - startPoints[i]) * interpolatedTime + startPoints[i]
        }

        overlay.setCropWindowRect(rect)
        overlay.h(points, image.width, image.height)
        overlay.invalidate()

        val matrixValues = FloatArray(9)
        for (i in matrixValues.indices) {
            matrixValues[i] = (targetMatrix[i] - startMatrix[i]) * interpolatedTime + startMatrix[i]
        }
        image.imageMatrix.setValues(matrixValues)
        image.invalidate()
    }

    override fun onAnimationStart(animation: Animation) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animation) {
        image.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
        // Do nothing
    }
}
