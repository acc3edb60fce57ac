/*
 * Handles a choice in a CancelOrderDialog: subtitle "all" opens ShopFragment and "part" opens
 * ShopPartFragment, each created for the fragment's invoiceId, while any other subtitle is
 * ignored.
 */
package app.shop.checkout

import app.data.ParcelableItem
import app.order.detail.ShopFragment
import app.order.detail.ShopOrderFragment as ShopPartFragment
import com.lormevio.app.libs.dialog.shop.CancelOrderDialog

class OrderTypeClickListener(private val fragment: CheckoutFragment) : CancelOrderDialog.OnClickListener {
    override fun click(item: ParcelableItem) {
        when (item.subtitle) {
            "all" -> fragment.navigator?.openFragment(ShopFragment.FACTORY.create(fragment.invoiceId))
            "part" -> fragment.navigator?.openFragment(ShopPartFragment.FACTORY.create(fragment.invoiceId))
        }
    }
}
