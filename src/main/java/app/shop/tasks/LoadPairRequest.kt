package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.CheckProductStock

/**
 * Class LoadPairRequest: execute two Strings fetch and update the view model's state.
 */
class LoadPairRequest(
    private val viewModel: ShopViewModel,
    private val primary: String,
    private val secondary: String,
) {
    suspend operator fun invoke() {
        // Order matters: primary, then secondary, repository last; swapping the strings passes
        // different values. A throw leaves refundState unchanged.
        viewModel.refundState.postValue(
            viewModel.repository.safeCall {
                CheckProductStock(
                    primary,
                    secondary,
                    viewModel.repository,
                )()
            },
        )
    }
}
