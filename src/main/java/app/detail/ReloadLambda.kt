package app.detail

import androidx.fragment.app.FragmentViewModelHelper
import app.coroutines.MiscUtils
import com.google.gson.internal.CoroutineUtils

class ReloadLambda(
    private val fragment: OfflineFragment
) : (Boolean) -> Unit {
    override fun invoke(arg: Boolean) {
        // The Boolean argument is unused, and nothing is deleted when there is no offline
        // directory.
        MiscUtils.getOfflineDir()?.let { dir ->
            val scope = FragmentViewModelHelper.getScope(fragment)
            CoroutineUtils.launch(scope, DeleteAllCoroutine(fragment, dir, null))
        }
    }
}
