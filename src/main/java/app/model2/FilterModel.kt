/*
 * Gson wrapper whose data key holds a nullable list of shop tag items.
 */
package app.model2

import app.filter.items.ShopTagItem
import com.google.gson.annotations.SerializedName

data class FilterModel(
    @SerializedName("data")
    val data: ArrayList<ShopTagItem>? = null
)
