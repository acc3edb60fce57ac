/*
 * Handles a tap on the contact button of an item detail. If the contact-rules flag in
 * AppPreferences is already set, it opens the contact dialog straight away. Otherwise it shows the
 * loading view and fetches the rules by a fixed query key. After a short delay it shows a rules
 * dialog, and confirming that dialog sets the flag and then opens the contact dialog.
 */
package app.ui.service

import androidx.lifecycle.lifecycleScope
import app.net.callback.ArchiveCallback
import app.api.callbacks.ServiceRepository
import app.dialogs.showContactDialog
import app.listing.ItemDetail
import app.data2.ValueEncoder as Result
import prefs.AppPreferences
import app.ui.binding.ItemDetailBinding
import com.lormevio.app.libs.dialog.service.ServiceRulesDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceContactAction(private val s: SellerPageFactory,private val t: ItemDetail) : Function0<Unit> {
    override fun invoke() {
        var isRule = AppPreferences.getInstance().getBoolean("is_contact_rule_accept")
        if (!isRule) {
            (s.binding as ItemDetailBinding?)?.loadingView?.show()
            ServiceRepository.fetchByQuery("620e54d1ae65cd668083e435", object : ArchiveCallback {
                override fun onResult(success: Boolean, any: Result?) {
                    (this@ServiceContactAction.s.binding as ItemDetailBinding?)?.loadingView?.hide()
                    if (success) {
                        // The 500 ms delay runs in the fragment's lifecycleScope, so the coroutine
                        // is cancelled if that lifecycle ends first.
                        s.lifecycleScope.launch {
                            delay(500L)
                            any?.let {
                                ServiceRulesDialog.Builder()
                                    .activity(s.activity)
                                    .type(ServiceRulesDialog.DialogType.RULE)
                                    .detail(any.second as String?)
                                    .title(any.first as String?)
                                    .click {
                                        // The flag is stored before the contact dialog opens, so
                                        // later taps take the else branch and skip the rules.
                                        AppPreferences.getInstance().putBoolean("is_contact_rule_accept", true)
                                        showContactDialog(s.activity, t.phone, t.isPhone)
                                    }.build().show()
                            }

                        }
                    }
                }
            })
        } else {
            showContactDialog(s.activity, t.phone, t.isPhone)
        }
    }
}
