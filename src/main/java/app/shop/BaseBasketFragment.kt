/*
 * Adapts the base binding fragment's lifecycle hooks to invoice-screen hooks, so a subclass only
 * supplies the abstract methods below. When each hook fires is decided by the base class, not
 * here.
 */
package app.shop

import app.cache.actions.HiltInjectFragment
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Invoice screen base: maps its hooks onto the [BaseBindingFragment] lifecycle. */
abstract class BaseBasketFragment : HiltInjectFragment<ViewBinding>() {
    abstract fun getScreenId(): String
    abstract fun clearToolbarInfo()
    abstract fun setupListeners()
    abstract fun loadShopData()
    abstract fun observeViewModel()

    /**
     * The screen id is also the title the base class shows.
     */
    override fun getScreenTitle(): String? = getScreenId()
    override fun releaseBinding() = clearToolbarInfo()
    /**
     * Listeners are wired in onPreload, observers in onLoaded, and the shop data load is started
     * in onReady.
     */
    override fun onPreload() = setupListeners()
    override fun onLoaded() = observeViewModel()
    override fun onReady() = loadShopData()
}
