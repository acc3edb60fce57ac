package app.shop

import app.discount.PackItemModel

/**
 * The item parameter is nullable, so callers may pass no selection.
 */
class BasketItemCallback(val fragment: BasketFragment) : (PackItemModel.PackItem?) -> Unit {
    // The selected item needs no further handling here.
    override fun invoke(item: PackItemModel.PackItem?) {
    }
}
