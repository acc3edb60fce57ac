package app.shop.tasks

import app.cards.FetchCategoryPageLambda
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Requests [page] for [searchQuery] and emits the result on [ShopViewModel.cartState]. */
suspend fun ShopViewModel.ProductFeedLoader(searchQuery: String, page: Int) {
    // cartState also gets CartItemsLoader results, so collectors receive both kinds.
    cartState.emit(repository.safeCall { FetchCategoryPageLambda(repository, searchQuery, page)() })
}
