/*
 * Shows the loading view and sends a request for the fragment's itemId. A "special" item, in any
 * letter case, goes to checkReserve, and every other type, null included, goes to reserveService
 * with an empty code.
 */
package app.ui.service

import app.api.callbacks.CategoryRepository
import app.listing.ListItem
import app.ui.binding.RecyclerScreenBinding

class ItemSelectHandler(private val it: ItemsFragment) : Function1<ListItem, Unit> {
    
    override fun invoke(p1: ListItem) {
        (it.binding as RecyclerScreenBinding?)?.loadingView?.show()
        
        if (p1.type?.lowercase() == "special") {
            CategoryRepository.checkReserve(it.itemId,RequestResultCallback(it,p1))
        } else {
            CategoryRepository.reserveService(it.itemId, p1.type,"",OpenLinkResultLambda(it))
        }
    }
}
