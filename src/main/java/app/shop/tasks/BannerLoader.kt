package app.shop.tasks

import app.cards.FetchSettings
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Runs the argument-less repository request. Updates [ShopViewModel.stockState]. */
suspend fun ShopViewModel.BannerLoader() {
    // Every call builds the same request and overwrites stockState.
    stockState.value = repository.safeCall { FetchSettings(repository)() }
}
