package app.shop

import app.discount.PackItemModel
import app.discount.PriceResponseModel
import app.discount.ShopBasketDetailModel
import app.network.Result2
import app.cropper.callback.CallbackAdapter
import app.shop.tasks.LoadLongIdRequest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import festival.CallbackDispatcher

/**
 * One handler for the checkout streams, told apart by the reply's model: the basket gives the
 * products price, the packaging list and the shipping price go to their dispatchers.
 */
fun CheckoutFragment.handleState(state: Result2<*>?) {
    binding?.loadingView?.hide()
    val value = (state as? Result2.Success<*>)?.value ?: return
    when (value) {
        is ShopBasketDetailModel -> {
            productsPrice = value.data?.final_price ?: 0L
            updateTotals()
            // The send price for these products comes back on brandState, as the invoice asks it.
            viewModel.viewModelScope.launch { LoadLongIdRequest(viewModel, productsPrice)() }
        }
        is PackItemModel -> CallbackAdapter(this, 6).onChanged(state)
        is PriceResponseModel -> CallbackDispatcher(this, 4).onChanged(state)
    }
}
