/*
 * Handles the result of the rules request. The loading view is hidden whatever the outcome, and
 * only a success opens the rules dialog, using the data's first value as the title and its second
 * as the body.
 */
package app.ui.service

import androidx.lifecycle.lifecycleScope
import app.data2.ValueEncoder
import app.net.callback.ArchiveCallback
import app.ui.binding.BottomLayoutHolder
import com.lormevio.app.libs.dialog.service.ServiceRulesDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPreferences

/**
 * Shows the ad rules from the services home and, once they are accepted, records it and opens
 * PostAdFragment.
 */
internal class RuleAcceptCallback(
    private val binding: BottomLayoutHolder,
    private val fragment: HomeFragment
) : ArchiveCallback {
    override fun onResult(success: Boolean, data: ValueEncoder?) {
        binding.loadingView.hide()
        if (success) fragment.lifecycleScope.launch {
            // The half-second wait runs in the fragment's lifecycle scope, so it is cancelled if
            // that lifecycle ends first.
            delay(500)
            data?.let { d ->
                ServiceRulesDialog.Builder()
                    .activity(fragment.activity)
                    .type(ServiceRulesDialog.DialogType.RULE)
                    .detail(d.second as String?)
                    .title(d.first as String?)
                    .click {
                        // The accepted flag is saved before navigating, so it is recorded even
                        // when navigator is null.
                        AppPreferences.getInstance().putBoolean("is_add_rule_accept", true)
                        fragment.navigator?.openFragment(PostAdFragment())
                    }
                    .build()
                    .show()
            }
        }
    }
}
