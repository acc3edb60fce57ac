/*
 * Suspending ShopViewModel extension that requests one page for a category id through the
 * repository.
 */
package app.shop.tasks

import app.cards.FetchItemPageLambda
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/**
 * Requests [page] for [categoryId]. Updates
 * [ShopViewModel.logisticsState].
 */
suspend fun ShopViewModel.ReviewLoader(categoryId: String, page: Int) {
    // The request is built and invoked inside safeCall's lambda.
    logisticsState.value = repository.safeCall { FetchItemPageLambda(repository, categoryId, page)() }
}
