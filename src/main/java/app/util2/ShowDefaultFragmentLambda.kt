/*
 * Function object that opens a new RegisterFragment, but only when the activity is a MainActivity;
 * otherwise it does nothing.
 */
package app.util2

import androidx.fragment.app.FragmentActivity
import auth.RegisterFragment
import com.lormevio.app.ui.activity.MainActivity

internal class ShowDefaultFragmentLambda(
    private val fragment: FragmentActivity,
) : () -> Unit {

    override fun invoke() {
        if (fragment is MainActivity) {
            fragment.openFragment(RegisterFragment())
        }
    }
}
