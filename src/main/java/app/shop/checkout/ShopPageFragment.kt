/*
 * Adapts the base binding fragment's lifecycle to my-orders hooks: views are set up in onPreload,
 * observers in onLoaded, and orders are fetched in onReady.
 */
package app.shop.checkout

import app.cache.actions.HiltInjectFragment
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** My-orders base: maps its hooks onto the [BaseBindingFragment] lifecycle. */
abstract class ShopPageFragment : HiltInjectFragment<ViewBinding>() {
    abstract fun getPageId(): String
    abstract fun onPageHidden()
    abstract fun fetchOrders()
    abstract fun observeViewModel()
    abstract fun setupViews()
    open fun onUserVisibilityChanged(isVisible: Boolean) {}

    override fun getScreenTitle(): String? = getPageId()
    /**
     * onPageHidden runs when the base releases the binding.
     */
    override fun releaseBinding() = onPageHidden()
    /**
     * Inverts the base's hidden flag, so the subclass is told whether the page is visible.
     */
    override fun onVisibilityChanged(hidden: Boolean) = onUserVisibilityChanged(!hidden)
    override fun onPreload() = setupViews()
    override fun onLoaded() = observeViewModel()
    override fun onReady() = fetchOrders()
}
