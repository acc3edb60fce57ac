/*
 * Parsed detail of a returned order: its code, date, status, reason and price, plus the products
 * read from the JSON key "list".
 */
package app.model2

import app.discount.ShopOrderItem
import com.google.gson.annotations.SerializedName

data class ReturnedOrderDetailModel(
    @SerializedName("data")
    val data: ReturnedOrderDetail? = null
) {
    /**
     * Status and reason default to empty strings and price defaults to 0, not null. A missing key
     * therefore still leaves readable values with no null checks.
     */
    data class ReturnedOrderDetail(
        @SerializedName("order_code")
        val orderCode: String? = null,
        @SerializedName("date")
        val date: String? = null,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("reason")
        val reason: String = "",
        @SerializedName("price")
        val price: Long = 0L,
        @SerializedName("list")
        val products: ArrayList<ShopOrderItem>? = null,
    )
}
