package app.model2

import app.filter.items.ShopRowItem
import bd.b_2

/**
 * Same shape as PromotionAllModel: a nullable list of ShopRowItem under data.
 */
data class ShopSearchModel(
    @b_2("data")
    val data: ArrayList<ShopRowItem>? = null
)
