/*
 * Plain holder for a shop category; unlike its neighbours, it has no Gson key annotations.
 */
package app.filter.items

data class ShopCategoryItem(
    var id: String? = null,
    var iconLink: Any? = null,
    var isParent: Boolean = false,
    var title: String? = null
)
