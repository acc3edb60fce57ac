/*
 * Gson model for a category response, where data holds an optional count with its title and a list
 * of shop rows. When a key is absent, the default stays in place.
 */
package app.model2

import app.filter.items.ShopRowItem
import com.google.gson.annotations.SerializedName

data class ChildCatModel(
    @SerializedName("data")
    val data: ChildCatItem? = null
) {
    /**
     * The JSON key "list" fills the property named data.
     */
    data class ChildCatItem(
        @SerializedName("cat_count")
        val cat_count: Count? = null,
        @SerializedName("list")
        val data: ArrayList<ShopRowItem>? = null
    )

    data class Count(
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("title")
        val title: String? = null
    )
}
