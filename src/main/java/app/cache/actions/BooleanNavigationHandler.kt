/*
 * Ignores the Boolean it receives and, if the held fragment has a navigator, opens a new
 * LoginFragment.
 */
package app.cache.actions

import app.cache.actions.ShopFragment as WalletFragment
import app.cache.actions.ShopFragment2 as LoginFragment

class BooleanNavigationHandler(private val walletFragment: WalletFragment) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        walletFragment.navigator?.openFragment(LoginFragment.newInstance())
    }
}
