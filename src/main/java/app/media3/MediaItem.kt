/*
 * Holds one media entry as mutable fields and builds it from a JSON object through a companion
 * factory, which Java callers can call statically as MediaItem.fromJson.
 */
package app.media3

import org.json.JSONObject

class MediaItem {

    var uniqId: String? = null
    var imageUrl: String? = null
    var isActive = false
    var contentAvailable = false
    var type = 0
    var mimeType: String? = null
    var title: String? = null

    companion object Factory {
        @JvmStatic
        fun fromJson(obj: JSONObject): MediaItem {
            // Missing keys do not throw, because the opt getters fall back to defaults: a missing
            // type gives 0 and a missing flag gives false.
            return MediaItem().apply {
                uniqId = obj.optString("uniqid")
                imageUrl = obj.optString("imgURL")
                type = obj.optInt("type")
                title = obj.optString("title")
                isActive = obj.optBoolean("is_active")
                contentAvailable = obj.optBoolean("content_available")
                mimeType = obj.optString("mime_type")
            }
        }
    }

}
