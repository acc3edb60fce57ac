package com.lormevio.app.libs.bouncy

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.OvershootInterpolator
import android.widget.EdgeEffect
import androidx.annotation.AnimRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that stretches away from an edge when pulled past it and springs back on release,
 * in place of the overscroll glow.
 */
open class BouncyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        overScrollMode = OVER_SCROLL_ALWAYS
        edgeEffectFactory = BounceEdgeEffectFactory()
    }

    /** Runs [animRes] on each item when the list is laid out anew. */
    fun setAnimationRes(@AnimRes animRes: Int) {
        layoutAnimation = LayoutAnimationController(AnimationUtils.loadAnimation(context, animRes))
    }

    private val isVertical: Boolean
        get() = (layoutManager as? LinearLayoutManager)?.orientation != LinearLayoutManager.HORIZONTAL

    private inner class BounceEdgeEffectFactory : EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            // Pulling at the top or left edge moves the list forward, at the bottom or right back.
            val sign = if (direction == DIRECTION_TOP || direction == DIRECTION_LEFT) 1 else -1
            return object : EdgeEffect(view.context) {
                override fun onPull(deltaDistance: Float) = pull(deltaDistance)

                override fun onPull(deltaDistance: Float, displacement: Float) = pull(deltaDistance)

                override fun onPullDistance(deltaDistance: Float, displacement: Float): Float {
                    pull(deltaDistance)
                    return deltaDistance
                }

                private fun pull(deltaDistance: Float) {
                    val size = if (isVertical) view.height else view.width
                    val delta = sign * size * deltaDistance * PULL_FACTOR
                    if (isVertical) view.translationY += delta else view.translationX += delta
                }

                override fun onRelease() = springBack(0f)

                override fun onAbsorb(velocity: Int) = springBack(sign * velocity * FLING_FACTOR)

                private fun springBack(startOffset: Float) {
                    val animator = view.animate().setDuration(SPRING_DURATION).setInterpolator(OvershootInterpolator())
                    if (isVertical) {
                        if (startOffset != 0f) view.translationY = startOffset
                        animator.translationY(0f)
                    } else {
                        if (startOffset != 0f) view.translationX = startOffset
                        animator.translationX(0f)
                    }
                    animator.start()
                }

                override fun draw(canvas: android.graphics.Canvas?) = false

                override fun isFinished() = true
            }
        }
    }

    companion object {
        private const val PULL_FACTOR = 0.2f
        private const val FLING_FACTOR = 0.02f
        private const val SPRING_DURATION = 350L
    }
}
