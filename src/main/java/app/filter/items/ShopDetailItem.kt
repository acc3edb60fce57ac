package app.filter.items

import bd.b_2

/**
 * data stays null when the response has no "data" key.
 */
data class ShopDetailItem(
    @b_2("data") 
    val data: ShopDetailData? = null
) {
    /**
     * List fields stay null, not empty, when absent. availableType is the only var here, so it
     * alone can change after construction.
     */
    data class ShopDetailData(
        @b_2("id") val id: String? = null,
        @b_2("title") val title: String? = null,
        @b_2("tag") val shopTag: ShopTagItem? = null,
        @b_2("full_text") val description: String? = null,
        @b_2("imgURL") val imgURL: String? = null,
        @b_2("images") val images: ArrayList<String>? = null,
        @b_2("available_type") var availableType: String? = null,
        @b_2("is_fave") val isFave: Boolean = false,
        @b_2("label") val label: LabelItem? = null,
        @b_2("filter") val filter: ArrayList<ShopTagItem>? = null,
        @b_2("related") val related: ArrayList<ShopRowItem>? = null,
        @b_2("comments") val comments: ArrayList<ShopCommentItem>? = null
    )
}
