package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.google.gson.j_2
import app.cards.PostJsonBody

/**
 * Class SubmitJsonRequest: send a JSON payload and update the view model's state.
 */
class SubmitJsonRequest(
    private val viewModel: ShopViewModel,
    private val payload: j_2,
) {
    suspend operator fun invoke() {
        // The payload follows the repository in the call; a failing post never reaches
        // shippingResult.
        viewModel.shippingResult.i(
            viewModel.repository.execute(PostJsonBody(viewModel.repository, payload)),
        )
    }
}
