package app.shop.tasks

import app.cards.FetchOrder
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Runs the repository request for [promoCode]. Updates [ShopViewModel.settingsState] with the result. */
suspend fun ShopViewModel.CouponLoader(promoCode: String) {
    // promoCode is passed as is; an exception skips the settingsState write.
    settingsState.value = repository.safeCall { FetchOrder(repository, promoCode)() }
}
