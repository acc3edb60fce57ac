package app.model2

import bd.b_2

/**
 * A missing key leaves the field at its default: null for strings and lists, zero for price.
 */
data class UserOrderModel(
    @b_2("data")
    val data: ArrayList<UserOrderItem>? = null
) {
    data class UserOrderItem(
        @b_2("id")
        val id: String? = null,
        @b_2("price")
        val price: Long = 0,
        @b_2("date")
        val date: String? = null,
        @b_2("order_code")
        val orderCode: String? = null,
        @b_2("order_type")
        val orderType: String? = null,
        @b_2("return_type")
        val returnType: String? = null,
        @b_2("images")
        val images: ArrayList<String>? = null
    )
}
