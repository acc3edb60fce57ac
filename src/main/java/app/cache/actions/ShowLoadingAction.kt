/*
 * Shows a global dialog, then, in the fragment's lifecycle scope, clears the profile image, wallet
 * balance, session, menu items and the "is_login" preference. After a one-second wait it refreshes
 * the fragment and dismisses the dialog.
 */
package app.cache.actions

import androidx.lifecycle.lifecycleScope
import app.dialogs.profileImage
import session.SessionManager
import com.lormevio.app.libs.dialog.GlobalDialogManager
import prefs.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowLoadingAction(
    private val fragment: ProfileFragment
) : () -> Unit {

    override fun invoke() {
        GlobalDialogManager.getInstance().show(fragment.childFragmentManager)

        // ✅ Coroutine مستقل – non‑blocking
        fragment.lifecycleScope.launch {
            profileImage = null
            fragment.setWalletBalance(0L)
            SessionManager.clear()

            fragment.menuAdapter?.apply {
                items.clear()
                notifyDataSetChanged()
            }

            AppPreferences.getInstance()
                .prefs
                .edit()
                .remove("is_login")
                .apply()

            // The pause keeps the dialog on screen before refreshContent rebuilds the fragment
            // from the cleared state.
            delay(1000L)

            ProfileFragment.refreshContent(fragment)
            GlobalDialogManager.getInstance().dismiss()

            // This runs after profileImage was set to null, so the toolbar reloads without the old
            // image and its basket badge is set to false with a count of zero.
            fragment.toolbar?.apply {
                loadProfileImage()
                setBasketBadge(false, 0)
            }
        }
    }
}
