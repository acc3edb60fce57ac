package app.ui.shop2

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Category products base: maps its hooks onto the [BaseBindingFragment] lifecycle. */
abstract class Dns : BaseBindingFragment<ViewBinding>() {
    abstract fun getPageId(): String
    abstract fun observeState()
    abstract fun setupViews()
    abstract fun onViewCreatedHook()
    abstract fun loadData()

    /** The binding when it is a [T]. */
    inline fun <reified T : ViewBinding> binding(): T? = binding as? T

    override fun getScreenTitle(): String? = getPageId()
    override fun releaseBinding() {}
    override fun onInit() = onViewCreatedHook()
    override fun onPreload() = setupViews()
    override fun onLoaded() = observeState()
    override fun onReady() = loadData()
}
