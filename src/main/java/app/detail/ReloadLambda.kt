/*
 * Ignores its Boolean argument. If MiscUtils.getOfflineDir() returns a directory, it launches
 * deleteAll for that directory in the fragment's lifecycleScope, so the work is cancelled when the
 * fragment's lifecycle ends.
 */
package app.detail

import androidx.lifecycle.lifecycleScope
import app.coroutines.MiscUtils
import kotlinx.coroutines.launch

class ReloadLambda(
    private val fragment: OfflineFragment
) : (Boolean) -> Unit {
    override fun invoke(arg: Boolean) {
        MiscUtils.getOfflineDir()?.let { dir ->
            val scope = fragment.lifecycleScope
            scope.launch { deleteAll(fragment, dir) }
        }
    }
}
