package app.filter.items

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so consumers must handle any of them being absent.
 */
data class ShopTagItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("values") val values: ArrayList<TagValueItem>? = null,
    var selectedId: String? = null
)
