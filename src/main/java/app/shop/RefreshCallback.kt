/*
 * Ignores its Boolean, shows the basket loading view, and refetches the list through the view
 * model.
 */
package app.shop

import app.ui.binding.BasketBinding2

class RefreshCallback(private val fragment: BasketFragment) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        (fragment.binding as? BasketBinding2)?.loadingView?.show()
        fragment.viewModel.fetchList()
    }
}
