/*
 * Ignores start and repeat events and locks them, leaving only onAnimationEnd to subclasses.
 */
package app.dialogs

import android.view.animation.Animation

abstract class AnimationListenerAdapter : Animation.AnimationListener {
  final override fun onAnimationStart(animation: Animation) {}

  final override fun onAnimationRepeat(animation: Animation) {}
}
