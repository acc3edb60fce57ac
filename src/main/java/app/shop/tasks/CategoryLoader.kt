/*
 * Suspending ShopViewModel extension that sends a category-id request through its repository's
 * safeCall.
 */
package app.shop.tasks

import app.cards.FetchBySlugLambda
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Requests data for [categoryId]. Updates [ShopViewModel.sellerState]. */
suspend fun ShopViewModel.CategoryLoader(categoryId: String) {
    // Assigning value replaces whatever the seller state held before.
    sellerState.value = repository.safeCall { FetchBySlugLambda(repository, categoryId)() }
}
