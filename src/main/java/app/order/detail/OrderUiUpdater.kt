package app.order.detail

import androidx.lifecycle.MutableLiveData
import app.model2.ReturnedOrderDetailModel
import kotlinx.coroutines.CoroutineScope

/** Shows a returned order's detail through the screen's own detail stream, which draws it. */
class OrderUiUpdater(
    private val fragment: OrderDetailFragment,
    private val detail: ReturnedOrderDetailModel.ReturnedOrderDetail,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.bannerUnchargedView as MutableLiveData).value = detail
    }
}
