/*
 * Suspending ShopViewModel extension that sends a customer-id request through the repository's
 * safeCall.
 */
package app.shop.tasks

import app.cards.FetchByKeyLambda
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Requests data for [customerId]. Updates [ShopViewModel.cartSummary]. */
suspend fun ShopViewModel.UserProfileLoader(customerId: String) {
    // Assigning value replaces the cart summary's previous result.
    cartSummary.value = repository.safeCall { FetchByKeyLambda(repository, customerId)() }
}
