package com.lormevio.app.libs.dialog.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Slides a sheet in from and out to the bottom edge. slideToDown reports the end of the slide so
 * the caller dismisses only after the view has left.
 */
object AnimationUtils {

    private const val DURATION = 300L

    fun interface AnimationListener {
        fun onFinish()
    }

    @JvmStatic
    fun slideToUp(view: View?) {
        view?.startAnimation(slide(1f, 0f))
    }

    @JvmStatic
    fun slideToDown(view: View?, listener: AnimationListener?) {
        if (view == null) {
            listener?.onFinish()
            return
        }
        val animation = slide(0f, 1f)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                listener?.onFinish()
            }
        })
        view.startAnimation(animation)
    }

    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply {
            duration = DURATION
            fillAfter = true
        }
}
