/*
 * Turns the result of a login request into the next screen. An enabled FlagInfo must carry JSON
 * with a data.token. That token is saved, the is_login preference is set, a LoginEvent is posted
 * and an unlock broadcast is sent. The user then goes either to pattern setup or to the main
 * screen. Every failure ends in LoginFragment.showLoginError on the binding's submit button.
 */
package auth

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.ui.activity.MainActivity
import com.lormevio.app.ui.activity.SetPatternActivity
import app.data2.FlagInfo
import app.ui.binding.ProgressSheetBinding
import app.dialogs.parseJsonObject
import events.LoginEvent
import prefs.AppPreferences
import org.greenrobot.eventbus.EventBus
import storage.PatternStorage
import session.SessionManager

class LoginResultHandler(
	private val fragment: LoginFragment,
	private val binding: ProgressSheetBinding
) : (FlagInfo) -> Unit {

	override fun invoke(result: FlagInfo) {
		if (result.enabled) {
			val data = parseJsonObject(result.value)?.optJSONObject("data")
			val token = data?.optString("token")

			// TextUtils.isEmpty is true for null as well as an empty string, so a missing data
			// object or token falls to the generic error below; this also guarantees that token!!
			// never sees null.
			if (!TextUtils.isEmpty(token)) {
				SessionManager.saveToken(token!!)
				AppPreferences.getInstance().putBoolean("is_login", true)

				EventBus.getDefault().post(LoginEvent())

				LocalBroadcastManager.getInstance(App.context.get()!!)
					.sendBroadcast(Intent("com.lormevio.app.actions.ACTION_UNLOCKED"))

				// Without a stored pattern the user has to set one first
				if (!PatternStorage.isPatternSet()) {
					fragment.startActivity(
						Intent(fragment.activity, SetPatternActivity::class.java)
							.putExtra("from_login", true)
					)
					fragment.activity?.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
					fragment.activity?.finish()
				} else {
					// With a navigator the flow resets inside the current host; without one the
					// activity is finished and MainActivity is started.
					val navigator = fragment.navigator
					if (navigator == null) {
						fragment.activity?.finish()
						fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
					} else {
						navigator.onScreenReset()
					}
				}
			} else {
				fragment.showLoginError(binding.submitButton, "خطایی رخ داده است.")
			}
		} else {
			// optString returns an empty string for a missing key, so an absent or empty message
			// falls back to the raw result value.
			fragment.showLoginError(binding.submitButton, parseJsonObject(result.value)?.optString("message")?.takeIf { it.isNotEmpty() } ?: result.value)
		}
	}
}
