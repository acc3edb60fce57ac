/*
 * Invoked after the pattern lock is passed, and opens the filter screen through the host's
 * navigator.
 */
package app.cache.actions

class PermissionCallback(private val _host: ProfileFragment) : Function0<Unit> {
    override fun invoke() {
        _host.navigator?.openFragment(FilterFragment())
    }
}
