package app.anim

import android.animation.ValueAnimator
import android.view.View

import com.lormevio.app.libs.androidbootstrap.BootstrapProgressBar

class ProgressAnimListener(val target: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // type 0 drives a BootstrapProgressBar, any other type scales the view by the animated value
        when (type) {
            0 -> BootstrapProgressBar.applyAnimationUpdate(target as BootstrapProgressBar, animator)
            else -> {
                target.scaleX = animator.animatedValue as Float
                target.scaleY = animator.animatedValue as Float
            }
        }
    }
}
