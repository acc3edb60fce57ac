/*
 * Builds ReturnInvoice from primary and secondary, in that order, plus the view model's
 * repository, runs it inside the repository's safeCall and posts the result to policyState.
 */
package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.ReturnInvoice

/**
 * Class SubmitPairRequest: submit two Strings and update the view model's state.
 */
class SubmitPairRequest(
    private val viewModel: ShopViewModel,
    private val primary: String,
    private val secondary: String,
) {
    suspend operator fun invoke() {
        // The result of safeCall is posted as is, with no check here.
        viewModel.policyState.postValue(
            viewModel.repository.safeCall {
                ReturnInvoice(
                    primary,
                    secondary,
                    viewModel.repository,
                )()
            },
        )
    }
}
