/*
 * Builds a centred row of tinted image dots and, for each dot, a scale animator kept in
 * dotAnimators, plus one endlessly looping visibility animator. The looping animator starts when
 * the view becomes visible or is attached while visible, and it is cancelled when the view is
 * hidden or detached. The per-dot animators are built here but never started from this file.
 * setDotTint re-tints the dots already in the container.
 */
package com.lormevio.app.ui.widget

import app.ui.actions.AnimationUpdateListener
import app.anim.ProgressAnimListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.lormevio.app.R
import app.util2.ViewHelper

class DotProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * One animator per dot, in the same order as the dots in dotContainer; it is filled only in
     * init.
     */
    val dotAnimators = ArrayList<ValueAnimator>()

    /**
     * Read only during init, so changing it later neither adds nor removes dots nor changes the
     * animator ranges.
     */
    var dotCount = 3
    private var animationDuration = 1000L
    private var minScale = 0.5f
    private var maxScale = 1f
    private var dotSize = ViewHelper.toDp(8)
    private var dotMargin = ViewHelper.toDp(4)
    private var dotTint = Color.WHITE // tint color (user provided or default)
    private var visibilityAnimator: ValueAnimator? = null

    private val dotContainer = LinearLayout(context)

    private var dotDrawableRes: Int = R.drawable.circle_sek

    init {
        clipChildren = false
        clipToPadding = false

        // Only dpb_dot_tint is read from XML, so every other setting keeps its default; the typed
        // array is recycled once it has been read.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DotProgressBar)
            dotTint = typedArray.getColor(R.styleable.DotProgressBar_dpb_dot_tint, Color.WHITE)
            typedArray.recycle()
        }
    // Setup dot container
        dotContainer.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        dotContainer.clipChildren = false
        dotContainer.clipToPadding = false
        addView(dotContainer)

        dotAnimators.clear()

        for (i in 0 until dotCount) {
            val dot = AppCompatImageView(context).apply {
                // Each dot is twice dotSize on each side, so by default it is toDp(8)*2 square,
                // with dotMargin added on all four sides.
                val size = dotSize * 2
                val params = LayoutParams(size, size)
                params.setMargins(
                    dotMargin,
                    dotMargin,
                    dotMargin,
                    dotMargin
                )


                layoutParams = params
                // Dots start at minScale, which is the first value of their animator, so a started
                // animation does not jump.
                scaleX = minScale
                scaleY = minScale
                setImageResource(dotDrawableRes)

                // Apply explicit static tint right away
                ViewHelper.tintImage(this,dotTint)
            }
            dotContainer.addView(dot)


            // With the defaults each run grows from 0.5 to 1 over 1000/3 = 333 ms, then
            // repeatCount 1 with REVERSE shrinks it back once, so a full pulse lasts about 666 ms.
            val animator = ValueAnimator.ofFloat(minScale, maxScale).apply {
                addUpdateListener(ProgressAnimListener(dot, 1))
                duration = animationDuration / dotCount
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                interpolator = LinearInterpolator()
            }

            dotAnimators.add(animator)
        }
        visibilityAnimator?.cancel() // cancel before replacing
        // Counts from 0 to dotCount (0 to 3 by default) over animationDuration and restarts
        // forever; every frame's value goes to AnimationUpdateListener along with this view.
        visibilityAnimator = ValueAnimator.ofInt(0, dotCount).apply {
            addUpdateListener(AnimationUpdateListener(this@DotProgressBar, 0))
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = animationDuration
            interpolator = LinearInterpolator()
        }
    }

    /**
     * VISIBLE starts the loop and INVISIBLE or GONE cancels it, before the superclass applies the
     * change.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            visibilityAnimator?.start()
        } else {
            visibilityAnimator?.cancel()
        }
        super.setVisibility(visibility)
    }

    /**
     * Restarts the loop after reattachment, because onDetachedFromWindow cancels it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) {
            visibilityAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        visibilityAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Stores the tint and re-tints only the ImageView children that already exist.
     */
    fun setDotTint(tint: Int) {
        dotTint = tint
        for (i in 0 until dotContainer.childCount) {
            val dot = dotContainer.getChildAt(i)
            if (dot is ImageView) {
                ViewHelper.tintImage(dot, dotTint)
            }
        }
    }

    companion object {
        const val DEFAULT_VISIBILITY = View.VISIBLE
    }
}
