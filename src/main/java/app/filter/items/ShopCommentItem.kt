/*
 * Gson model for one shop comment. The JSON keys name, title, time and text fill userName,
 * commentTitle, commentTime and commentText; color alone has no key annotation.
 */
package app.filter.items

import com.google.gson.annotations.SerializedName

data class ShopCommentItem(
    @SerializedName("id")
    var id: String? = null,
    
    @SerializedName("name")
    var userName: String? = null,
    
    @SerializedName("title")
    var commentTitle: String? = null,
    
    @SerializedName("time")
    var commentTime: String? = null,
    
    @SerializedName("text")
    var commentText: String? = null,
    
    @SerializedName("point")
    var point: Int = 0,
    
    var color: Int = 0
)
