/*
 * Runs when the follow action fires on the festival screen. Guests are sent to registration, while
 * logged-in users toggle the item in their wishlist through FestivalApi. Both wishlist paths show
 * the shared global dialog before the request is enqueued. The result then goes to
 * DeleteResultHandler or SubmitResultCallback, each wrapped in SignalCallback.
 */
package festival

import app.net.callback.FestivalApi
import app.api.callbacks.SignalCallback as DeleteResultCallback
import app.api.callbacks.SharedClient
import app.api.callbacks.SignalCallback as SubmitCallback
import app.ui.binding.FaveItemBinding2
import auth.RegisterFragment
import com.lormevio.app.libs.dialog.GlobalDialogManager
import prefs.AppPreferences

class FollowOrLoginAction(private val fragment: FestivalFragment) : () -> Unit {
    override fun invoke() {
        if (!AppPreferences.getInstance().getBoolean("is_login")) {
            // Guests are sent to the register screen first
            val registerFragment = RegisterFragment()
            fragment.navigator?.openFragment(registerFragment)
        } else {
            val fragment = this.fragment
            val binding = fragment.binding as FaveItemBinding2?
            if (binding?.faveIcon?.fave == true) {
                GlobalDialogManager.getInstance().show(fragment.parentFragmentManager)
                SharedClient.client.create(FestivalApi::class.java)
                    .removeWishlistContent(fragment.uniqueId)
                    .enqueue(DeleteResultCallback(DeleteResultHandler(fragment)))
            } else {
                GlobalDialogManager.getInstance().show(fragment.parentFragmentManager)
                SharedClient.client.create(FestivalApi::class.java)
                    .addWishlistContent(fragment.uniqueId)
                    .enqueue(SubmitCallback(SubmitResultCallback(fragment)))
            }
        }
    }
}
