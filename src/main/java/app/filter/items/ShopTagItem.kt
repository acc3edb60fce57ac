/*
 * Filter tag that Gson fills from JSON keys id, title, type and values; the unannotated selectedId
 * matches its own name.
 */
package app.filter.items

import com.google.gson.annotations.SerializedName

data class ShopTagItem(
    @SerializedName("id") val tagId: String? = null,
    @SerializedName("title") val tagTitle: String? = null,
    @SerializedName("type") val tagType: String? = null,
    @SerializedName("values") val tagValues: ArrayList<TagValueItem>? = null,
    var selectedId: String? = null
)
