/*
 * Holds a session's title, image URL and id, built by fromJson from an org.json object; a null
 * object leaves all three null.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep
import com.google.gson.internal.CoroutineUtils
import org.json.JSONObject

@Keep
data class SessionItem(
    var title: String? = null,
    var imgURL: String? = null,
    var uniqid: String? = null
) {
    companion object {

        @JvmStatic
        fun fromJson(json: JSONObject?): SessionItem {
            val sessionItem = SessionItem()
            if (json != null) {
                sessionItem.apply {
                    // The JSON "id" key is stored in uniqid.
                    uniqid = json.optString("id")
                    title = json.optString("title")
                    imgURL = CoroutineUtils.resolveUrl(json.optString("imgURL"))
                }
            }
            return sessionItem
        }
    }
}
