package app.filter.items

import com.google.gson.annotations.SerializedName

/**
 * isValueSelected counts toward data-class equality, so toggling it makes an item differ from its copy.
 */
data class TagValueItem(
    @SerializedName("id") var valueId: String? = null,
    @SerializedName("title") var valueTitle: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("imgURL") var imageUrl: String? = null,
    var isValueSelected: Boolean = false
)
