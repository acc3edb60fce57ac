/*
 * Ignores the Boolean it receives and calls saveListing after 500 ms in the activity's lifecycle
 * scope. It does nothing without an activity, and it is cancelled if the activity is destroyed
 * during the delay.
 */
package app.ui.service

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RefreshOnConfirm(
    private val f: ListingFormFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        f.activity?.lifecycleScope?.launch {
            delay(500)
            f.saveListing()
        }
    }
}
