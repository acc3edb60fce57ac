/*
 * Gson-mapped list of locations under "data", each with id, name and a selection flag.
 */
package app.data2

import com.google.gson.annotations.SerializedName

data class LocationModel(
    @SerializedName("data")
    val data: ArrayList<Location>? = null
) {
    /**
     * Only the selection flag is mutable; id and name stay read-only.
     */
    data class Location(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        var isSelected: Boolean = false
    )
}
