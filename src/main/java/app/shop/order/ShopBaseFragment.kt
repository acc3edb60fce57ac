/*
 * Adapts the base binding fragment's lifecycle to cancel-order hooks for any binding type VB:
 * views in onPreload, observers in onLoaded, the shop load in onReady.
 */
package app.shop.order

import app.cache.actions.HiltInjectFragment
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Cancel-order base: maps its hooks onto the [BaseBindingFragment] lifecycle. */
abstract class ShopBaseFragment<VB : ViewBinding> : HiltInjectFragment<VB>() {
    /**
     * Unlike the edit-order base, inflateBinding already returns VB, so createBinding needs no
     * cast.
     */
    abstract fun inflateBinding(): VB
    abstract fun getScreenId(): String
    abstract fun loadShop()
    abstract fun observeViewModel()
    abstract fun setupViews()

    override fun getScreenTitle(): String? = getScreenId()
    override fun createBinding(): VB = inflateBinding()
    /**
     * Releasing the binding runs no subclass hook.
     */
    override fun releaseBinding() {}
    override fun onPreload() = setupViews()
    override fun onLoaded() = observeViewModel()
    override fun onReady() = loadShop()
}
