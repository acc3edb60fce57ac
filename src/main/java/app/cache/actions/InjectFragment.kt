package app.cache.actions

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Base of the wallet screen. */
abstract class InjectFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    override fun releaseBinding() {}
}
