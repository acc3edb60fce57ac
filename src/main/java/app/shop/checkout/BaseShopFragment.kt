/*
 * Adapts the base binding fragment's lifecycle to order-detail hooks and fixes the binding type to
 * OrderDetailBinding. Bus registration is tied to onInit and unregistration to releaseBinding, so
 * a subclass that registers in one should unregister in the other. The toolbar is set up in
 * onShown, views in onPreload, observers in onLoaded and the invoice load in onReady.
 */
package app.shop.checkout

import app.cache.actions.HiltInjectFragment
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import app.data.Choice
import app.ui.binding.OrderDetailBinding

/** Order detail base (its binding is an [OrderDetailBinding]): maps its hooks onto the [BaseBindingFragment] lifecycle. */
abstract class BaseShopFragment : HiltInjectFragment<OrderDetailBinding>() {
    abstract fun getPageId(): String
    abstract fun createViewBinding(): ViewBinding
    abstract fun setupViews()
    abstract fun setupToolbar()
    abstract fun observeViewModel()
    abstract fun loadInvoice()
    /**
     * Defaults to no action menu. The open hooks below do nothing unless overridden.
     */
    open fun buildActionList(): ArrayList<Choice>? = null
    open fun onUserVisibilityChanged(isVisible: Boolean) {}
    open fun registerToBus() {}
    open fun unregisterFromBus() {}

    override fun getScreenTitle(): String? = getPageId()
    override fun getMenuItems(): ArrayList<Choice>? = buildActionList()
    /**
     * createViewBinding may return any ViewBinding, but anything other than an OrderDetailBinding
     * throws ClassCastException here.
     */
    override fun createBinding(): OrderDetailBinding = createViewBinding() as OrderDetailBinding
    override fun onInit() = registerToBus()
    override fun releaseBinding() = unregisterFromBus()
    override fun onShown() = setupToolbar()
    /**
     * The base reports hidden, and subclasses receive the opposite: hidden true becomes isVisible
     * false.
     */
    override fun onVisibilityChanged(hidden: Boolean) = onUserVisibilityChanged(!hidden)
    override fun onPreload() = setupViews()
    override fun onLoaded() = observeViewModel()
    override fun onReady() = loadInvoice()
}
