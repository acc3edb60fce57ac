/*
 * Ignores reselect and unselect events and forwards selections to the owner's tabSelected;
 * subclasses must implement CommentsTabView.OwnerTabListener, or the cast throws
 * ClassCastException.
 */
package app.dialogs

import app.ui.detail.CommentsTabView
import com.google.android.material.tabs.TabLayout

abstract class TabSelectedAdapter : TabLayout.OnTabSelectedListener {
    final override fun onTabReselected(tab: TabLayout.Tab) {}
    final override fun onTabUnselected(tab: TabLayout.Tab) {}
    final override fun onTabSelected(tab: TabLayout.Tab) {
        (this as CommentsTabView.OwnerTabListener).owner.tabSelected(tab)
    }
}
