package app.model2

import app.filter.items.ShopCommentItem
import bd.b_2

data class ShopCommentModel(
    @b_2("data")
    val data: ShopCommentValue? = null
) {
    /**
     * average is held as a nullable String, not a numeric type.
     */
    data class ShopCommentValue(
        @b_2("average")
        val average: String? = null,
        @b_2("list")
        val data: ArrayList<ShopCommentItem>? = null,
    )
}
