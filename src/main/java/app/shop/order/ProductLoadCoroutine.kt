package app.shop.order

import app.adapter2.MultiTypeAdapter
import app.model2.UserOrderDetailModel.UserOrderDetail
import app.util2.ViewHelper
import com.google.gson.internal.c_2
import kotlinx.coroutines.delay

internal class ProductLoadCoroutine(
    private val fragment: ShopFragment,
    private val orderDetail: UserOrderDetail
) {
    suspend fun run() {
        fragment.binding?.run {
            ViewHelper.show(scroller)
            ViewHelper.show(buyContainer)
            // This line shows the products-only amount. For example, total 120 minus pack 5 minus
            // send 15 gives 100.
            noteView.text = c_2.Q(orderDetail.totalPrice - orderDetail.packPrice - orderDetail.sendPrice)
            subtitleView.text = c_2.Q(orderDetail.packPrice)
            footerView.text = c_2.Q(orderDetail.sendPrice)
            emptyView.text = c_2.Q(orderDetail.totalPrice)
            // The list is submitted after the price views are filled and 500 ms have passed.
            delay(500)

            // Gift items are not listed among the ordered products
            orderDetail.products?.filter { !it.isGift }.let { filtered ->
                ViewHelper.getCustomAdapter<MultiTypeAdapter>(productRecycler)?.submitList(filtered)
            }
        }
    }
}
