/*
 * Feeds animator ticks to a target chosen by kind: kind 0 reads the value as a dot index and
 * starts that DotProgressBar dot animator, and any other kind writes the float value as alpha onto
 * each non-null view in an AlphaTargets.
 */
package app.ui.actions

import android.animation.ValueAnimator
import com.lormevio.app.ui.widget.DotProgressBar
import overlay.AlphaTargets

class AnimationUpdateListener(private val target: Any, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as DotProgressBar).run {
                    // Skips the value equal to dotCount; with dotCount 3, only indexes 0 to 2
                    // start an animator.
                    if (animator.animatedValue != dotCount) {
                        dotAnimators[animator.animatedValue as Int].start()
                    }
                }
            }
            else -> {
                val at = target as AlphaTargets
                val f = animator.animatedValue as Float
                at.first?.alpha = f
                at.second?.alpha = f
                at.third?.alpha = f
            }
        }
    }
}
