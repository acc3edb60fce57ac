/*
 * Mutable sort option; isSelected starts false, the other fields null.
 */
package app.filter.items

data class SortItem(
    var sortId: String? = null,
    var sortTitle: String? = null,
    var isSelected: Boolean = false
)
