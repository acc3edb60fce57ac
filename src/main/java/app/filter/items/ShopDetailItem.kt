/*
 * Gson envelope for a shop item's detail response. The JSON data object fills ShopDetailData,
 * which nests a tag, a label, filter tags, related ShopRowItem rows and ShopCommentItem comments.
 */
package app.filter.items

import com.google.gson.annotations.SerializedName

data class ShopDetailItem(
    @SerializedName("data") 
    val data: ShopDetailData? = null
) {
    /**
     * The full_text key fills description and tag fills shopTag. availableType is the only var, so
     * it alone can be reassigned after parsing.
     */
    data class ShopDetailData(
        @SerializedName("id") val id: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("tag") val shopTag: ShopTagItem? = null,
        @SerializedName("full_text") val description: String? = null,
        @SerializedName("imgURL") val imgURL: String? = null,
        @SerializedName("images") val images: ArrayList<String>? = null,
        @SerializedName("available_type") var availableType: String? = null,
        @SerializedName("is_fave") val isFave: Boolean = false,
        @SerializedName("label") val label: LabelItem? = null,
        @SerializedName("filter") val filter: ArrayList<ShopTagItem>? = null,
        @SerializedName("related") val related: ArrayList<ShopRowItem>? = null,
        @SerializedName("comments") val comments: ArrayList<ShopCommentItem>? = null
    )
}
