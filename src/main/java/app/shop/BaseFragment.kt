package app.shop

import app.cache.actions.HiltInjectFragment
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Basket screen base: maps the basket hooks onto the [BaseBindingFragment] lifecycle. */
abstract class BaseFragment : HiltInjectFragment<ViewBinding>() {
    abstract fun getTabId(): String
    abstract fun clearToolbarItem()
    abstract fun inflateBinding(): ViewBinding
    abstract fun reset()
    abstract fun observeViewModel()
    abstract fun setupListeners()

    override fun getScreenTitle(): String? = getTabId()
    override fun createBinding(): ViewBinding = inflateBinding()
    override fun releaseBinding() = clearToolbarItem()
    override fun onPreload() = setupListeners()
    override fun onLoaded() = observeViewModel()
    override fun onReady() = reset()

    /** Runs [block] on the binding when it is a [T]. */
    inline fun <reified T : ViewBinding> binding(block: T.() -> Unit) {
        (binding as? T)?.block()
    }

    /** Runs a success state's [block] while the view is still there (a state can outlive it). */
    fun success(block: () -> Unit) {
        if (view != null) block()
    }

    /** Runs a failure state's [block] while the view is still there. */
    fun error(block: () -> Unit) {
        if (view != null) block()
    }
}
