package app.cache.actions

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Runs [block] on the fragment's binding when it is a [T]. */
inline fun <reified T : ViewBinding> BaseBindingFragment<*>.binding(block: T.() -> Unit) {
    (binding as? T)?.block()
}
