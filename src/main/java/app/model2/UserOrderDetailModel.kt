package app.model2

import app.discount.ShopOrderItem
import bd.b_2

/**
 * Several property names differ from their b_2 values, for example receiverName for "name" and
 * packingType for "pack_type".
 */
data class UserOrderDetailModel(
    @b_2("data")
    val data: UserOrderDetail? = null
) {
    /**
     * Money fields are Long and default to 0, so a missing price reads as zero. canReturn defaults
     * to false and orderType to an empty string.
     */
    data class UserOrderDetail(
        @b_2("order_code")
        val orderCode: String? = null,
        @b_2("track_code")
        val trackCode: String? = null,
        @b_2("date")
        val date: String? = null,
        @b_2("order_type")
        val orderType: String = "",
        @b_2("name")
        val receiverName: String? = null,
        @b_2("number")
        val receiverNumber: String? = null,
        @b_2("plate")
        val plate: String? = null,
        @b_2("state_id")
        val stateId: String? = null,
        @b_2("city_id")
        val cityId: String? = null,
        @b_2("address")
        val address: String? = null,
        @b_2("post_code")
        val postCode: String? = null,
        @b_2("full_address")
        val fullAddress: String? = null,
        @b_2("can_return")
        val canReturn: Boolean = false,
        @b_2("final_price")
        val finalPrice: Long = 0L,
        @b_2("pay_type")
        val payType: String? = null,
        @b_2("pay_gateway")
        val payGateWay: String? = null,
        @b_2("pay_code")
        val payCode: String? = null,
        @b_2("pack_type")
        val packingType: String? = null,
        @b_2("total_price")
        val totalPrice: Long = 0L,
        @b_2("pack_price")
        val packPrice: Long = 0L,
        @b_2("send_price")
        val sendPrice: Long = 0L,
        @b_2("products")
        val products: ArrayList<ShopOrderItem>? = null,
    )
}
