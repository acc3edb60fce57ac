/*
 * After a fixed pause, attaches a pagination listener to a recycler view with two callbacks. One
 * asks the home fragment for more items until the end has been reached. The other slides the
 * bottom layout out or in, depending on its Boolean argument. Both callbacks force-unwrap their
 * nullable references when they run, so those references must be non-null by then.
 */
package app.ui.service

import android.view.animation.AnimationUtils
import app.ui.binding.BottomLayoutHolder
import app.util2.HideOnAnimationEndListener
import app.util2.ViewHelper
import app.coroutines.MiscUtils
import com.lormevio.app.R
import com.lormevio.app.ui.widget.AnimatedRecyclerView

/**
 * Waits 500 ms, then wires the pagination and bottom-layout callbacks
 * on the list.
 */
object AnimateListCoroutine {

    @JvmStatic
    suspend fun animateList(
        recyclerView: AnimatedRecyclerView?,
        fragment: HomeFragment?,
        holder: BottomLayoutHolder?
    ) {
        MiscUtils.delay(500L)
        // The recyclerView is force-unwrapped, so a null view throws only after the delay.
        ViewHelper.addPaginationListener(
            recyclerView!!,
            ReloadLambda(fragment),
            BottomLayoutToggle(holder)
        )
    }

    /**
     * Requests more items unless the end of the list was reached.
     */
    class ReloadLambda(
        private val fragment: HomeFragment?
    ) : () -> Unit {

        override fun invoke() {
            // When reachedEnd is true, no request is made, so further pagination events do
            // nothing.
            if (!fragment!!.reachedEnd) {
                HomeFragment.requestItems(fragment)
            }
        }
    }

    /**
     * Shows or hides the bottom layout with a slide animation.
     * [true] slides it out; [false] slides it in.
     */
    class BottomLayoutToggle(
        private val holder: BottomLayoutHolder?
    ) : (Boolean) -> Unit {

        override fun invoke(hidden: Boolean) {
            if (hidden) {
                // The slide-out only starts while the layout is visible, so repeated true calls
                // don't restart it.
                if (ViewHelper.isVisible(holder!!.bottomLayout)) {
                    val view     = holder.bottomLayout
                    val context  = view.context
                    val animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom_with_view)
                    animation.setAnimationListener(
                        HideOnAnimationEndListener(view)
                    )
                    view.startAnimation(animation)
                }
            } else {
                // The same guard in reverse: a layout that is already shown isn't animated again.
                if (!ViewHelper.isVisible(holder!!.bottomLayout)) {
                    val view    = holder.bottomLayout
                    // The view is made visible before the slide-in starts, so the animation has
                    // something to draw.
                    ViewHelper.show(view)
                    val context = view.context
                    val animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom_with_view)
                    animation.setAnimationListener(null)
                    view.startAnimation(animation)
                }
            }
        }
    }
}
