package app.shop.tasks

import app.cards.FetchCardPage
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Requests data for [productId] and [quantity]. Updates [ShopViewModel.ratingState]. */
suspend fun ShopViewModel.ItemDetailLoader(productId: String, quantity: Int) {
    // ratingState changes only after the request returns, never on failure.
    ratingState.value = repository.safeCall { FetchCardPage(repository, productId, quantity)() }
}
