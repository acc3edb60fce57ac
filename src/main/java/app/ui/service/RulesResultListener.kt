/*
 * Handles the rules fetch by always hiding the loading view first. On success it waits 500 ms in
 * the fragment's lifecycle scope, then shows a rule dialog titled with data.first and bodied with
 * data.second. Confirming that dialog stores "is_add_rule_accept" as true, so
 * CheckRuleAcceptAction later skips the dialog, and then opens PostAdFragment. On failure, or when
 * data is null, nothing more is shown. A non-String first or second value throws on the casts.
 */
package app.ui.service

import androidx.lifecycle.lifecycleScope
import app.data2.ValueEncoder as RuleDetail
import app.net.callback.ArchiveCallback
import prefs.AppPreferences
import com.lormevio.app.libs.dialog.service.ServiceRulesDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RulesResultListener(private val f: UserServiceFragment) : ArchiveCallback {
        override fun onResult(ok: Boolean, data: RuleDetail?) {
            f.binding?.loadingView?.hide()
            if (ok) f.lifecycleScope.launch {
                delay(500)
                data?.let { d ->
                    ServiceRulesDialog.Builder()
                        .activity(f.activity)
                        .type(ServiceRulesDialog.DialogType.RULE)
                        .detail(d.second as String?)
                        .title(d.first as String?)
                        .click {
                            AppPreferences.getInstance()
                                .putBoolean("is_add_rule_accept", true)
                            f.navigator?.openFragment(PostAdFragment())
                        }
                        .build()
                        .show()
                }
            }
        }
    }
