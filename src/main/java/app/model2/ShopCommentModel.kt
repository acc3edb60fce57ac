/*
 * Parsed comment response. The average arrives as a nullable string rather than a number, and the
 * comment items come from the "list" key into data.
 */
package app.model2

import app.filter.items.ShopCommentItem
import com.google.gson.annotations.SerializedName

data class ShopCommentModel(
    @SerializedName("data")
    val data: ShopCommentValue? = null
) {
    data class ShopCommentValue(
        @SerializedName("average")
        val average: String? = null,
        @SerializedName("list")
        val data: ArrayList<ShopCommentItem>? = null,
    )
}
