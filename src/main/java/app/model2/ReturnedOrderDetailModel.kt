package app.model2

import app.discount.ShopOrderItem
import bd.b_2

data class ReturnedOrderDetailModel(
    @b_2("data")
    val data: ReturnedOrderDetail? = null
) {
    /**
     * status and reason default to empty strings and price to 0, so missing values never read as
     * null.
     */
    data class ReturnedOrderDetail(
        @b_2("order_code")
        val orderCode: String? = null,
        @b_2("date")
        val date: String? = null,
        @b_2("status")
        val status: String = "",
        @b_2("reason")
        val reason: String = "",
        @b_2("price")
        val price: Long = 0L,
        @b_2("list")
        val products: ArrayList<ShopOrderItem>? = null,
    )
}
