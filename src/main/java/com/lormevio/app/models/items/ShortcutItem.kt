/*
 * Describes a shortcut with an image, a type code and name, and a nested JSON link object, built
 * by fromJson from an org.json object.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep
import com.google.gson.internal.CoroutineUtils
import org.json.JSONObject
import java.io.Serializable

@Keep
data class ShortcutItem(

    var image: String? = null,
    var typeCode: String? = null,
    var typeName: String? = null,
    var link: JSONObject? = null

): Serializable {
    companion object {

        @JvmStatic
        fun fromJson(json: JSONObject?): ShortcutItem {
            val shortcutItem = ShortcutItem()
            if (json != null) {
                shortcutItem.apply {
                    // The image comes from the "slide_image" key via CoroutineUtils.resolveUrl.
                    image = CoroutineUtils.resolveUrl(json.optString("slide_image"))
                    typeCode = json.optString("type_code")
                    typeName = json.optString("type_name")
                    // Null when "link" is missing or not an object.
                    link = json.optJSONObject("link")
                }
            }
            return shortcutItem
        }
    }
}
