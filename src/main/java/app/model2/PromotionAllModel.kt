package app.model2

import app.filter.items.ShopRowItem
import bd.b_2

/**
 * data is a mutable ArrayList that defaults to null rather than to an empty list.
 */
data class PromotionAllModel(
    @b_2("data")
    val data: ArrayList<ShopRowItem>? = null
)
