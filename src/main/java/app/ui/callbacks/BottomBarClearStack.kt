/*
 * Handles a bottom-bar tab event by mapping the tab's id to a tab index on MainActivity and
 * clearing that tab's fragment stack, without switching tabs. Unlisted ids do nothing, and a null
 * fragNavController skips the clear.
 */
package app.ui.callbacks

import com.lormevio.app.R
import com.lormevio.app.ui.activity.MainActivity
import nl.joery.animatedbottombar.AnimatedBottomBar

class BottomBarClearStack(private val activity: MainActivity) : (AnimatedBottomBar.Tab) -> Unit {

    override fun invoke(tab: AnimatedBottomBar.Tab) {
        when (tab.id) {
            R.id.homeTab -> {
                activity.fragNavController?.clearStack(activity.tabFourIndex)
            }

            R.id.galleryTab -> {
                activity.fragNavController?.clearStack(activity.tabTwoIndex)
            }

            R.id.favoriteTab -> {
                activity.fragNavController?.clearStack(activity.tabOneIndex)
            }

            R.id.createTab -> {
                // The create tab uses the fixed index 0 instead of one of the activity's index
                // fields.
                activity.fragNavController?.clearStack(0)
            }

            R.id.profileTab -> {
                activity.fragNavController?.clearStack(activity.tabThreeIndex)
            }
        }
    }

}
