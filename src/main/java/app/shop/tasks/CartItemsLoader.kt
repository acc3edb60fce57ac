package app.shop.tasks

import app.cards.FetchTransaction
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Requests data for [cartId] and emits the result on [ShopViewModel.cartState]. */
suspend fun ShopViewModel.CartItemsLoader(cartId: Int) {
    // CartItemsLoader and ProductFeedLoader both emit on cartState; nothing is emitted if execute
    // throws.
    cartState.emit(repository.safeCall { FetchTransaction(repository, cartId)() })
}
