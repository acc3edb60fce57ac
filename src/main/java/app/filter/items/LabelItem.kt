/*
 * Gson model for a label, holding a nullable name and color.
 */
package app.filter.items

import com.google.gson.annotations.SerializedName

data class LabelItem(
    @SerializedName("name")
    var name: String? = null,
    
    @SerializedName("color")
    var color: String? = null
)
