/*
 * fromJson fills a Comment from a page's JSON, keeping commentCount as text and turning each
 * object in comments into a Banner with title, text and url.
 */
package app.comment

import app.data.Banner
import org.json.JSONObject

/** The comments block of a content or product page: the total count and the comments sent. */
class Comment {
    var commentCount: String = "0"
    var items: ArrayList<Banner> = ArrayList()

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): Comment = Comment().apply {
            // The count stays a string; a missing key gives "0", matching the field default.
            commentCount = json.optString("comment_count", "0")
            json.optJSONArray("comments")?.let { array ->
                for (i in 0 until array.length()) {
                    // Non-object entries are skipped, and missing fields in kept entries become
                    // empty strings.
                    val entry = array.optJSONObject(i) ?: continue
                    items.add(Banner().apply {
                        title = entry.optString("title")
                        text = entry.optString("text")
                        url = entry.optString("url")
                    })
                }
            }
        }
    }
}
