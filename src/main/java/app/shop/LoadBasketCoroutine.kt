package app.shop

/** Stores the checked address (basket.det) and opens the invoice, as a basket name change does. */
suspend fun LoadBasketCoroutine(fragment: CheckoutFragment) =
    BasketNameChangedListener(fragment)(fragment.address.basketName.orEmpty())
