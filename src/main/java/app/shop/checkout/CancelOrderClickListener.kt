/*
 * Routes a choice from the cancel-or-edit dialog: the item whose subtitle is "cancel" opens
 * CancelOrderFragment and "edit" opens ShopOrderFragment, both built from the fragment's
 * invoiceId; other subtitles do nothing.
 */
package app.shop.checkout

import app.data.ParcelableItem
import app.shop.order.ShopFragment as CancelOrderFragment
import app.shop.order.ShopOrderFragment
import com.lormevio.app.libs.dialog.shop.CancelOrderDialog

class CancelOrderClickListener(private val fragment: CheckoutFragment) : CancelOrderDialog.OnClickListener {
    override fun click(item: ParcelableItem) {
        when (item.subtitle) {
            "cancel" -> fragment.navigator?.openFragment(CancelOrderFragment.FACTORY.create(fragment.invoiceId))
            "edit" -> fragment.navigator?.openFragment(ShopOrderFragment.FACTORY.create(fragment.invoiceId))
        }
    }
}
