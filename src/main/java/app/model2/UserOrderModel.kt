/*
 * Gson model for a user-order response: a nullable data list of orders, each with nullable text
 * fields, a Long price that defaults to 0 and an optional list of image strings, keyed by the
 * SerializedName values.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class UserOrderModel(
    @SerializedName("data")
    val data: ArrayList<UserOrderItem>? = null
) {
    data class UserOrderItem(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("price")
        val price: Long = 0,
        @SerializedName("date")
        val date: String? = null,
        @SerializedName("order_code")
        val orderCode: String? = null,
        @SerializedName("order_type")
        val orderType: String? = null,
        @SerializedName("return_type")
        val returnType: String? = null,
        @SerializedName("images")
        val images: ArrayList<String>? = null
    )
}
