package app.order.detail

import app.coroutines.MiscUtils
import app.model2.UserOrderDetailModel
import app.ui.binding.SearchBinding
import app.util2.ViewHelper
import com.google.gson.internal.CoroutineUtils

suspend fun updateProductList(
  fragment: ShopFragment,
  summary: UserOrderDetailModel.UserOrderDetail,
) {
  // Does nothing once the binding is gone.
  val binding = fragment.binding as SearchBinding? ?: return

  binding.apply {

    ViewHelper.show(scroller)
    ViewHelper.show(buyContainer)

    noteView.text = CoroutineUtils.formatNumber(summary.finalPrice)

    subtitleView.text = CoroutineUtils.formatNumber(
        summary.packPrice,
    )

    footerView.text = CoroutineUtils.formatNumber(summary.sendPrice)

    // The remainder after packing and sending, e.g. 1000 - 100 - 50 = 850.
    emptyView.text = CoroutineUtils.formatNumber(
        summary.finalPrice - summary.packPrice - summary.sendPrice,
    )

    // The list appears half a second after the prices.
    MiscUtils.delay(500)
    // Gift items are left out of the product list
    ViewHelper.getCustomAdapter(productRecycler)?.submitList(summary.products?.filter { !it.isGift })
  }
}

/** The detail request's result: a success shows its order; a failure leaves the screen as it is. */
suspend fun updateProductList(fragment: ShopFragment, result: app.network.Result2<UserOrderDetailModel>) {
  (result as? app.network.Result2.Success)?.value?.data?.let { updateProductList(fragment, it) }
}
