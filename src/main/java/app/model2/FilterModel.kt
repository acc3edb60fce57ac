package app.model2

import app.filter.items.ShopTagItem
import bd.b_2

/**
 * Callers must treat a null data list separately from an empty one.
 */
data class FilterModel(
    @b_2("data")
    val data: ArrayList<ShopTagItem>? = null
)
