package app.shop.tasks

import app.cards.CancelCard
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Runs the repository request for [criteria]. Updates [ShopViewModel.promotionState] with the result. */
suspend fun ShopViewModel.OrderListLoader(criteria: String) {
    // criteria is passed as is; promotionState is written only on success.
    promotionState.value = repository.safeCall { CancelCard(repository, criteria)() }
}
