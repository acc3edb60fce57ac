/*
 * Parsed list of a user's active orders. Each order has an id read from "invoice_id", an order
 * code and a full address, and any of these can be null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class UserActiveOrderModel(
    @SerializedName("data")
    val data: ArrayList<UserOrderItem>? = null
) {
    data class UserOrderItem(
        @SerializedName("invoice_id")
        val id: String? = null,
        @SerializedName("order_code")
        val orderCode: String? = null,
        @SerializedName("full_address")
        val address: String? = null,
    )
}
