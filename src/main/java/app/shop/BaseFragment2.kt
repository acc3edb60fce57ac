package app.shop

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Checkout screen base: maps its hooks onto the [BaseBindingFragment] lifecycle. */
abstract class BaseFragment2 : BaseBindingFragment<ViewBinding>() {
    abstract val pageId: String
    abstract fun initData()
    abstract fun onSetup()
    abstract fun bindObservers()
    abstract fun setupClickListeners()

    val viewBinding: ViewBinding? get() = binding

    override fun getScreenTitle(): String? = pageId
    override fun onInit() = onSetup()
    override fun onPreload() = setupClickListeners()
    override fun onLoaded() = bindObservers()
    override fun onReady() = initData()
}
