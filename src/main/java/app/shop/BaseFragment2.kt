package app.shop

import app.cache.actions.HiltInjectFragment
import app.ui.base.BaseBindingFragment
import app.ui.binding.CheckoutBinding

/** Checkout screen base (its binding is a [CheckoutBinding]): maps its hooks onto the [BaseBindingFragment] lifecycle. */
abstract class BaseFragment2 : HiltInjectFragment<CheckoutBinding>() {
    abstract val pageId: String
    abstract fun initData()
    abstract fun onSetup()
    abstract fun bindObservers()
    abstract fun setupClickListeners()

    override fun getScreenTitle(): String? = pageId
    override fun onInit() = onSetup()
    override fun onPreload() = setupClickListeners()
    override fun onLoaded() = bindObservers()
    override fun onReady() = initData()
}
