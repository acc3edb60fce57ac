package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.FetchFirstLambda

/**
 * Class LoadShopDataRequest: execute fetch first and update the view model's state.
 */
class LoadShopDataRequest(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        // Suspends until the repository call returns; failures propagate and productList is not
        // updated.
        viewModel.productList.postValue(viewModel.repository.safeCall { FetchFirstLambda(viewModel.repository)() })
    }
}
