/*
 * Submits the stored InvoiceModel by building SubmitInvoiceLambda with the view model's
 * repository, running it inside that repository's safeCall and posting the returned value to
 * invoiceState.
 */
package app.shop.tasks

import com.lormevio.app.models.shop.InvoiceModel
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.SubmitInvoiceLambda

/**
 * Class SubmitInvoiceRequest: submit InvoiceModel and update the view model's state.
 */
class SubmitInvoiceRequest(
    private val viewModel: ShopViewModel,
    private val invoice: InvoiceModel,
) {
    suspend operator fun invoke() {
        viewModel.invoiceState.postValue(
            viewModel.repository.safeCall { SubmitInvoiceLambda(invoice, viewModel.repository)() },
        )
    }
}
