/*
 * Animation listener that hides its view through ViewHelper once the animation ends.
 */
package app.util2

import android.view.View
import android.view.animation.Animation
import app.dialogs.AnimationListenerAdapter

internal class HideOnAnimationEndListener(
    private val view: View,
) : AnimationListenerAdapter() {

    override fun onAnimationEnd(animation: Animation) {
        ViewHelper.hide(view)
    }
}
