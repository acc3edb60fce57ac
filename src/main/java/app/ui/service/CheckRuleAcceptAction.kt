/*
 * Opens PostAdFragment directly once the "is_add_rule_accept" preference is true. Otherwise it
 * shows the loading view and fetches the rules, and RulesResultListener then shows them and sets
 * that flag.
 */
package app.ui.service

import app.api.callbacks.ServiceRepository
import prefs.AppPreferences

internal class CheckRuleAcceptAction(private val f: UserServiceFragment) : () -> Unit {
    override fun invoke() {
        if (!AppPreferences.getInstance().getBoolean("is_add_rule_accept")) {
            f.binding?.loadingView?.show()
            ServiceRepository
                .fetchByQuery("620e548eae65cd668083e434", RulesResultListener(f))
        } else f.navigator?.openFragment(PostAdFragment())
    }
}
