/*
 * Builds a show's detail record from a JSONObject: it copies the title, image URL and texts, then
 * turns each entry of "seasons" into a SessionModel. Each object in that season's "contents" array
 * goes through SessionItem.fromJson. The fields stay mutable, so callers can also fill them
 * directly.
 */
package app.data2

import com.lormevio.app.models.items.SessionItem
import com.google.gson.internal.CoroutineUtils
import org.json.JSONObject

class ShowDetailModel {
    var title: String? = null
    var imageUrl: String? = null
    var shortText: String? = null
    var fullText: String? = null

    var seasons: ArrayList<SessionModel>? = null

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): ShowDetailModel {
            val item = ShowDetailModel()
            // optString gives an empty string, not null, when a key is absent, so these text
            // fields are non-null after parsing.
            item.title = json.optString("title")
            json.optString("id")
            // The raw "imgURL" value goes through resolveUrl before it is stored.
            item.imageUrl = CoroutineUtils.resolveUrl(json.optString("imgURL"))
            item.shortText = json.optString("short_text")
            item.fullText = json.optString("full_text")
            val jSeason = json.optJSONArray("seasons")
            val list = ArrayList<SessionModel>()
            // Without a "seasons" array, seasons stays null; an empty array gives an empty list.
            if (jSeason != null) {
                for (i in 0 until jSeason.length()) {
                    val seasonItem = jSeason.optJSONObject(i)
                    val season = SessionModel()
                    season.session_id = seasonItem.optString("id")
                    season.session_name = seasonItem.optString("title")

                    val jContents = seasonItem.optJSONArray("contents")
                    val sessionItems = ArrayList<Any?>()
                    // Likewise, session_items stays null when a season has no "contents" array.
                    if (jContents != null) {
                        val size = jContents.length()
                        for (j in 0 until size) {
                            val content = jContents.optJSONObject(j)
                            val sessionItem = SessionItem.fromJson(content)
                            sessionItems.add(sessionItem)
                        }
                        season.session_items = sessionItems
                    }
                    // Every season is added, including those without contents.
                    list.add(season)
                }
                item.seasons = list
            }
            return item
        }

    }
}
