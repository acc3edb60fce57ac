/*
 * Gson model for a list of packs. Every parameter has a default, so a no-argument constructor
 * exists and any JSON field that is absent keeps its default.
 */
package app.discount

import com.google.gson.annotations.SerializedName

data class PackItemModel(@SerializedName("data") val data: ArrayList<PackItem>? = null) {


    data class PackItem(
        @SerializedName("id") var id: String? = null,
        @SerializedName("price") val price: Long = 0,
        @SerializedName("title") var title: String? = null,
        @SerializedName("name") private val name: String? = null,
        @SerializedName("description") var description: String? = null,
        var selected: Boolean = false
    ) {

    }
}
