package app.shop.tasks

import com.lormevio.app.models.shop.InvoiceModel
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.SubmitInvoice

/**
 * Class UpdateInvoiceRequest: send InvoiceModel and update the view model's state.
 */
class UpdateInvoiceRequest(
    private val viewModel: ShopViewModel,
    private val invoice: InvoiceModel,
) {
    suspend operator fun invoke() {
        // Uses SubmitInvoice, not SubmitInvoiceLambda, and writes termsState; a thrown submit
        // leaves termsState as it was.
        viewModel.termsState.postValue(
            viewModel.repository.safeCall { SubmitInvoice(invoice, viewModel.repository)() },
        )
    }
}
