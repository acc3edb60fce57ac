/*
 * Gson wrapper whose data key holds a nullable list of shop row items.
 */
package app.model2

import app.filter.items.ShopRowItem
import com.google.gson.annotations.SerializedName

data class ShopSearchModel(
    @SerializedName("data")
    val data: ArrayList<ShopRowItem>? = null
)
