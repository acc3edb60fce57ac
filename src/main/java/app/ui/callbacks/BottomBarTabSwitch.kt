/*
 * Handles a bottom-bar tab selection by clearing the matching tab's fragment stack, then asking
 * MainActivity to switch to it through switchTabLater. The id-to-index mapping is the same as in
 * BottomBarClearStack, with the create tab fixed at index 0, and unlisted ids do nothing.
 */
package app.ui.callbacks

import com.lormevio.app.R
import com.lormevio.app.ui.activity.MainActivity
import nl.joery.animatedbottombar.AnimatedBottomBar

class BottomBarTabSwitch(private val activity: MainActivity) : (AnimatedBottomBar.Tab) -> Unit {
    override fun invoke(tab: AnimatedBottomBar.Tab) {
        when (tab.id) {
            R.id.homeTab -> {
                // Clearing comes first so the tab is at its root when the switch runs; a null
                // fragNavController skips only the clear, and switchTabLater is still called.
                activity.fragNavController?.clearStack(activity.tabFourIndex)
                activity.switchTabLater(activity.tabFourIndex)
            }

            R.id.galleryTab -> {
                activity.fragNavController?.clearStack(activity.tabTwoIndex)
                activity.switchTabLater(activity.tabTwoIndex)
            }

            R.id.favoriteTab -> {
                activity.fragNavController?.clearStack(activity.tabOneIndex)
                activity.switchTabLater(activity.tabOneIndex)
            }

            R.id.createTab -> {
                activity.fragNavController?.clearStack(0)
                activity.switchTabLater(0)
            }

            R.id.profileTab -> {
                activity.fragNavController?.clearStack(activity.tabThreeIndex)
                activity.switchTabLater(activity.tabThreeIndex)
            }
        }
    }
}
