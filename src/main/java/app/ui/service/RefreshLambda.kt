/*
 * Wraps the fragment's list reset as a no-argument callback.
 */
package app.ui.service

/**
 * Lambda that invokes [HomeFragment.resetList].
 */
class RefreshLambda(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.resetList()
    }
}
