package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.FetchListLambda

/**
 * Class LoadShopSettingsRequest: execute fetchList and update the view model's state.
 */
class LoadShopSettingsRequest(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        // Nothing is caught here: a failing fetch reaches the caller and rankingState is
        // untouched.
        viewModel.rankingState.postValue(viewModel.repository.safeCall { FetchListLambda(viewModel.repository)() })
    }
}
