/*
 * Adapts the base binding fragment's lifecycle to edit-order hooks for any binding type VB.
 * Listeners, observers and the order fetch map to onPreload, onLoaded and onReady.
 */
package app.shop.order

import app.cache.actions.HiltInjectFragment
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Edit-order base: maps its hooks onto the [BaseBindingFragment] lifecycle. */
abstract class BaseFragment<VB : ViewBinding> : HiltInjectFragment<VB>() {
    abstract fun getScreenId(): String
    abstract fun clearToolbarItem()
    abstract fun inflateBinding(): ViewBinding
    abstract fun fetchOrder()
    abstract fun observeViewModel()
    abstract fun setupListeners()

    override fun getScreenTitle(): String? = getScreenId()
    /**
     * Because of type erasure this cast to VB is not checked at runtime. A binding of the wrong
     * type fails only later, where it is used as VB.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createBinding(): VB = inflateBinding() as VB
    override fun releaseBinding() = clearToolbarItem()
    override fun onPreload() = setupListeners()
    override fun onLoaded() = observeViewModel()
    override fun onReady() = fetchOrder()
}
