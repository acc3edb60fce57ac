/*
 * Stores the chosen delivery option, null included, on the fragment and redraws its totals.
 */
package app.shop

import app.discount.PackItemModel.PackItem

class DeliveryOptionListener(private val fragment: CheckoutFragment) : (PackItem?) -> Unit {
    override fun invoke(option: PackItem?) {
        fragment.deliveryOption = option
        fragment.updateTotals()
    }
}
