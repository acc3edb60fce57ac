package app.order.detail

import app.coroutines.MiscUtils
import app.model2.UserOrderDetailModel
import app.ui.binding.SearchBinding
import app.util2.ViewHelper.getMultiTypeAdapter
import app.util2.ViewHelper.show
import com.google.gson.internal.c_2

suspend fun updateProductList(
  fragment: ShopFragment,
  summary: UserOrderDetailModel.UserOrderDetail,
) {
  // Does nothing once the binding is gone.
  val binding = fragment.binding as SearchBinding? ?: return

  binding.apply {

    scroller.show()
    buyContainer.show()

    noteView.text = c_2.Q(summary.finalPrice)

    subtitleView.text = c_2.Q(
        summary.packPrice,
    )

    footerView.text = c_2.Q(summary.sendPrice)

    // The remainder after packing and sending, e.g. 1000 - 100 - 50 = 850.
    emptyView.text = c_2.Q(
        summary.finalPrice - summary.packPrice - summary.sendPrice,
    )

    // The list appears half a second after the prices.
    MiscUtils.delay(500)
    // Gift items are left out of the product list
    productRecycler.getMultiTypeAdapter()?.submitList(summary.products?.filter { !it.isGift })
  }
}
