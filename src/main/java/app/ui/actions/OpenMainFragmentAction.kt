/*
 * Opens a new ShopFragment through the context's FragmentNavigator unless the current fragment is
 * already a shop, checkout, address-confirm or basket fragment. Nothing happens when the context
 * is not a navigator or has no current fragment.
 */
package app.ui.actions

import android.content.Context
import app.shop.AddressConfirmFragment
import app.shop.BasketFragment
import app.shop.CheckoutFragment
import app.shop.ShopFragment
import app.ui.base.BaseBindingFragment

class OpenMainFragmentAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val currentFragment =
            (context as? BaseBindingFragment.FragmentNavigator)?.getCurrentFragment()
        currentFragment?.let {
            if (it !is ShopFragment && it !is CheckoutFragment && it !is AddressConfirmFragment && it !is BasketFragment) {
                (context as? BaseBindingFragment.FragmentNavigator)?.openFragment(ShopFragment())
            }
        }
    }
}
