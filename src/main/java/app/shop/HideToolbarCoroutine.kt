/*
 * Sets the toolbar basket badge off with a count of zero, then opens a DelayedLoadFragment.
 */
package app.shop

import app.ui.shop2.DelayedLoadFragment

class HideToolbarCoroutine(val fragment: BasketFragment) {
    fun run() {
        fragment.toolbar?.setBasketBadge(false, 0)
        fragment.navigator?.openFragment(DelayedLoadFragment())
    }
}
