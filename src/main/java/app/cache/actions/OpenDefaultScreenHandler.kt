package app.cache.actions

class OpenDefaultScreenHandler(private val profileFragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        // Without an order id, OrderFragment is the contact form.
        val defultFragment = OrderFragment.FACTORY.newInstance(null)
        profileFragment.navigator?.openFragment(defultFragment)
    }
}
