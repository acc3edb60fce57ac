/*
 * Keeps the login token under the key token in the private session preferences. prefs is fetched
 * through App.context on every access, so each call throws if that reference is cleared, and
 * writes are applied asynchronously.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import com.lormevio.app.App

object SessionManager {

    private const val KEY_TOKEN = "token"

    private val prefs: SharedPreferences
        get() = App.context.get()!!.getSharedPreferences("session", Context.MODE_PRIVATE)

    @JvmStatic
    fun saveToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    @JvmStatic
    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    @JvmStatic
    fun clear() {
        prefs.edit().remove(KEY_TOKEN).apply()
    }
}
