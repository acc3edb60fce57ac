package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.google.gson.JsonObject
import app.cards.PostJsonBody

/**
 * Class SubmitJsonRequest: send a JSON payload and update the view model's state.
 */
class SubmitJsonRequest(
    private val viewModel: ShopViewModel,
    private val payload: JsonObject,
) {
    suspend operator fun invoke() {
        // The payload follows the repository in the call; a failing post never reaches
        // shippingResult.
        viewModel.shippingResult.postValue(
            viewModel.repository.safeCall { PostJsonBody(viewModel.repository, payload)() },
        )
    }
}
