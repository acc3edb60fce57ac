package app.ui.base

import app.cache.actions.HiltInjectFragment
import androidx.viewbinding.ViewBinding

/** Base of the address form; the form keeps the plain [BaseBindingFragment] hooks. */
abstract class FaveFragment : HiltInjectFragment<ViewBinding>()
