/*
 * Fills a ShopFragment's views from an order detail. It shows the scroller and buy area and writes
 * four formatted amounts. After a short pause, it submits the non-gift products to the product
 * list's adapter.
 */
package app.shop.order

import app.adapter2.MultiTypeAdapter
import app.model2.UserOrderDetailModel.UserOrderDetail
import app.util2.ViewHelper
import com.google.gson.internal.CoroutineUtils
import kotlinx.coroutines.delay

internal class ProductLoadCoroutine(
    private val fragment: ShopFragment,
    private val orderDetail: UserOrderDetail
) {
    suspend fun run() {
        // Nothing runs when the fragment's binding is null.
        fragment.binding?.run {
            ViewHelper.show(scroller)
            ViewHelper.show(buyContainer)
            // The item subtotal is the total minus packPrice and sendPrice. For example, 1000 −
            // 100 − 200 gives 700.
            noteView.text = CoroutineUtils.formatNumber(orderDetail.totalPrice - orderDetail.packPrice - orderDetail.sendPrice)
            subtitleView.text = CoroutineUtils.formatNumber(orderDetail.packPrice)
            footerView.text = CoroutineUtils.formatNumber(orderDetail.sendPrice)
            emptyView.text = CoroutineUtils.formatNumber(orderDetail.totalPrice)
            delay(500)

            // Gift items are not listed among the ordered products
            orderDetail.products?.filter { !it.isGift }.let { filtered ->
                ViewHelper.getCustomAdapter(productRecycler)?.submitList(filtered)
            }
        }
    }
}
