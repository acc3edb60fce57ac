/*
 * Function object that, when invoked, asks MainActivity to open a fresh OfflineFragment.
 */
package app.util2

import app.detail.OfflineFragment
import com.lormevio.app.ui.activity.MainActivity

internal class OpenNewFragmentLambda(
    private val activity: MainActivity,
) : () -> Unit {

    override fun invoke() {
        activity.openFragment(OfflineFragment())
    }
}
