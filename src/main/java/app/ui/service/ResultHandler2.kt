/*
 * Opens the seller page for a ServiceListItem through the list fragment's navigator and ignores
 * any other value.
 */
package app.ui.service

import app.listing.ServiceListItem

class ResultHandler2(private val owner: ServiceListFragment) : (Any?) -> Unit {
    override operator fun invoke(it: Any?)
    {
        if (it is ServiceListItem) {
            owner.navigator?.openFragment(SellerPageFactory.newInstance(
                it.id
            ))
        }
    }
}
