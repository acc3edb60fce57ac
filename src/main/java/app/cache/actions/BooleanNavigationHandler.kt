package app.cache.actions

class BooleanNavigationHandler(private val walletFragment: WalletFragment) : (Boolean) -> Unit {

    /**
     * The Boolean result is ignored; LoginFragment always opens.
     */
    override fun invoke(result: Boolean) {
        walletFragment.navigator?.openFragment(LoginFragment.newInstance())
    }
}
