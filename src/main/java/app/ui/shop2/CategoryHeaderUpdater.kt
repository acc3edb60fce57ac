/*
 * Applies a chosen sort to the fragment by storing it, showing its title in the header, and then
 * reloading the list.
 */
package app.ui.shop2

import app.filter.items.SortItem
import app.ui.binding.AnimatedListBinding2

class CategoryHeaderUpdater(
    val fragment: ShopFragment4
) : (SortItem) -> Unit {

    override fun invoke(sort: SortItem) {
        fragment.sortItem = sort
        (fragment.binding as? AnimatedListBinding2)?.headerText?.text = sort.sortTitle
        fragment.reloadData()
    }
}
