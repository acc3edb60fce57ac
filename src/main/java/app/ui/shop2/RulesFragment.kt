/*
 * Requires subclasses to supply getScreenId, which is then returned as the screen title.
 */
package app.ui.shop2

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment

/** Base of the order-placed page. */
abstract class RulesFragment : BaseBindingFragment<ViewBinding>() {
    abstract fun getScreenId(): String

    override fun getScreenTitle(): String? = getScreenId()
}
