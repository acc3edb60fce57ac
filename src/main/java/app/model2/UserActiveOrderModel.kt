package app.model2

import bd.b_2

data class UserActiveOrderModel(
    @b_2("data")
    val data: ArrayList<UserOrderItem>? = null
) {
    /**
     * Property id is paired with "invoice_id", and address with "full_address".
     */
    data class UserOrderItem(
        @b_2("invoice_id")
        val id: String? = null,
        @b_2("order_code")
        val orderCode: String? = null,
        @b_2("full_address")
        val address: String? = null,
    )
}
