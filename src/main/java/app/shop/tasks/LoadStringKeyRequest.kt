package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.FetchByCodeLambda

/**
 * Class LoadStringKeyRequest: execute fetch by String and update the view model's state.
 */
class LoadStringKeyRequest(
    private val viewModel: ShopViewModel,
    private val key: String,
) {
    suspend operator fun invoke() {
        // The fetch must finish before bannerList is touched; if execute throws, bannerList stays
        // unchanged.
        viewModel.bannerList.postValue(
            viewModel.repository.safeCall { FetchByCodeLambda(viewModel.repository, key)() },
        )
    }
}
