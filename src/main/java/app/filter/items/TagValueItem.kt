package app.filter.items

import com.google.gson.annotations.SerializedName

/**
 * isSelected counts toward data-class equality, so toggling it makes an item differ from its copy.
 */
data class TagValueItem(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("value") var value: String? = null,
    var isSelected: Boolean = false
)
