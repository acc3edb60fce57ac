package app.model2

import app.filter.items.ShopRowItem
import bd.b_2

/**
 * Only data is wrapped; callers must null-check it before reaching the count or the list.
 */
data class ChildCatModel(
    @b_2("data")
    val data: ChildCatItem? = null
) {
    data class ChildCatItem(
        @b_2("cat_count")
        val cat_count: Count? = null,
        @b_2("list")
        val data: ArrayList<ShopRowItem>? = null
    )

    /**
     * count is non-null and defaults to 0, so an absent count and a zero count look the same.
     */
    data class Count(
        @b_2("count")
        val count: Int = 0,
        @b_2("title")
        val title: String? = null
    )
}
