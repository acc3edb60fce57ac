package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.FetchAllLambda

/**
 * Class LoadShopListRequest: execute fetch All and update the view model's state.
 */
class LoadShopListRequest(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        // Calling twice repeats the fetch; an exception skips the shopInfo update.
        viewModel.shopInfo.postValue(viewModel.repository.safeCall { FetchAllLambda(viewModel.repository)() })
    }
}
