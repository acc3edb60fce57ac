package app.shop

import androidx.lifecycle.viewModelScope
import app.shop.tasks.SubmitInvoiceRequest
import app.ui.binding.BasketBinding2
import com.lormevio.app.models.shop.InvoiceModel
import kotlinx.coroutines.launch

/**
 * Submits the invoice: the chosen pay type, the packaging and the off code with the stored
 * address. The reply (a gateway link or a placed order) arrives on invoiceState.
 */
class TitleClickAction(private val fragment: BasketFragment) : () -> Unit {

    override fun invoke() {
        val binding = fragment.binding as BasketBinding2? ?: return
        // Nothing is sent until a pay type is chosen.
        val payType = binding.itemsRecyclerView.getSelectedItem() ?: return
        val order = fragment.orderData
        binding.loadingView.show()
        val invoice = InvoiceModel().apply {
            pay_type = payType.id
            pack_type = order?.deliveryId
            off_code = binding.offCodeView.getCode()
            name = order?.fullName
            phonenumber = order?.phoneNumber
            post_code = order?.postalCode
            state_id = order?.stateId
            city_id = order?.cityId
            address = order?.street
            plate = order?.building
        }
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { SubmitInvoiceRequest(viewModel, invoice)() }
    }
}
