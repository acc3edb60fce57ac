/*
 * Wraps the private app_preferences file in one lazily created shared instance. Booleans read
 * false when absent, and putBoolean writes asynchronously through apply.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.lormevio.app.App

class AppPreferences private constructor(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    companion object {
        @Volatile
        private var instance: AppPreferences? = null

        @JvmStatic
        fun getInstance(): AppPreferences =
            instance ?: synchronized(this) {
                // The second null check, made inside the lock, stops two threads from each
                // building an instance. It keeps the application context, and it throws if
                // App.context has been cleared.
                instance ?: AppPreferences(App.context.get()!!.applicationContext).also { instance = it }
            }
    }
}
