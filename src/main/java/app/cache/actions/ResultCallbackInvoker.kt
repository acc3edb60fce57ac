package app.cache.actions

import auth.RegisterFragment

/**
 * Opens the registration screen through the profile fragment's navigator.
 */
class ResultCallbackInvoker(
    private val owner: ProfileFragment
) : () -> Unit {

    override fun invoke() {
        // Does nothing when the fragment has no navigator.
        owner.navigator?.openFragment(RegisterFragment.newInstance())
    }
}
