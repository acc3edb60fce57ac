package app.cache.actions

class OpenDefaultScreenHandler(private val profileFragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        // ScreenFactory picks the screen it returns for a null key.
        val defultFragment = ScreenFactory.createFragment(null)
        profileFragment.navigator?.openFragment(defultFragment)
    }
}
