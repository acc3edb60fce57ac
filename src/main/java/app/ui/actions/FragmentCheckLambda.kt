/*
 * Opens the profile screen from a no-argument callback, but only when the context is a fragment
 * navigator that is showing some fragment other than a profile one. The screen opens on the main
 * thread after a 250 ms delay, in a new coroutine scope.
 */
package app.ui.actions

import android.content.Context
import app.cache.actions.ProfileFragment
import app.ui.base.BaseBindingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentCheckLambda(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        val navigator = (context as? BaseBindingFragment.FragmentNavigator)

        // Nothing happens when the context is not a navigator or when no current fragment is
        // reported.
        navigator?.getCurrentFragment()?.let { fragment ->
            // Open the profile page after a short delay unless it is already shown
            if (fragment !is ProfileFragment) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(250)

                    (context as? BaseBindingFragment.FragmentNavigator)?.let { navigator ->
                        navigator.openFragment(ProfileFragment());
                    };
                }
            }
        };
    }
}
