package app.shop.tasks

import app.cards.FetchDefaultLambda
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

/** Runs the argument-less repository request. Updates [ShopViewModel.tagState]. */
suspend fun ShopViewModel.WishlistLoader() {
    // Each call overwrites tagState; an exception leaves the old value.
    tagState.value = repository.safeCall { FetchDefaultLambda(repository)() }
}
