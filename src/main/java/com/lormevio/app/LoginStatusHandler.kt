/*
 * Handles the checkLogin flag response: when the flag is disabled, its value is parsed as JSON. A
 * "status" of false clears SessionManager and removes the stored "is_login" flag.
 */
package com.lormevio.app

import session.SessionManager
import prefs.AppPreferences
import org.json.JSONObject
import app.data2.FlagInfo
import kotlin.text.trim

object LoginStatusHandler : Function1<FlagInfo, Unit> {
    override fun invoke(it: FlagInfo) {

        if (!it.enabled) {

            val bodyRename = it.value?.let { value ->
                try {
                    JSONObject(value.trim())
                }catch (e : Exception){
                    e.printStackTrace()
                    null
                }
            }

            // optBoolean returns false for a missing key, so a valid JSON without "status" also
            // logs the user out; unparsable or null values do nothing.
            val result = bodyRename?.optBoolean("status")

            if (result != null && result == false) {
                SessionManager.clear()

                AppPreferences.getInstance()?.prefs?.edit()?.remove("is_login")?.apply()
            }


        }



    }
}
