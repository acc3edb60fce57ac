package app.dialogs

import app.ui.detail.CommentsTabView
import com.google.android.material.tabs.TabLayout

abstract class TabSelectedAdapter : TabLayout.d_2 {
    final override fun a(tab: TabLayout.Tab) {}
    final override fun b(tab: TabLayout.Tab) {}
    /**
     * This requires the subclass to be a CommentsTabView.OwnerTabListener; otherwise the cast
     * throws.
     */
    final override fun c(tab: TabLayout.Tab) {
        (this as CommentsTabView.OwnerTabListener).owner.tabSelected(tab)
    }
}
