/*
 * Parsed detail of one order: codes and dates, receiver and address fields, payment and packing
 * details, Long prices and the product list. The nested "basket_info" object maps to BasketInfo,
 * and each of its items holds an optional allowed_days count. Every field has a default, so a key
 * missing from the JSON leaves null, an empty string, false or zero.
 */
package app.model2

import app.discount.ShopOrderItem
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their SerializedName values, for example receiverName for "name" and
 * packingType for "pack_type".
 */
data class UserOrderDetailModel(
    @SerializedName("data")
    val data: UserOrderDetail? = null
) {
    /**
     * Total, pack, send and final price are four separate wire fields, and nothing here derives
     * one from the others. canReturn defaults to false and orderType to an empty string, so a
     * missing key still yields a non-null value.
     */
    data class UserOrderDetail(
        @SerializedName("order_code")
        val orderCode: String? = null,
        @SerializedName("track_code")
        val trackCode: String? = null,
        @SerializedName("date")
        val date: String? = null,
        @SerializedName("order_type")
        val orderType: String = "",
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("number")
        val number: String? = null,
        @SerializedName("plate")
        val plate: String? = null,
        @SerializedName("state_id")
        val stateId: String? = null,
        @SerializedName("city_id")
        val cityId: String? = null,
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("post_code")
        val postCode: String? = null,
        @SerializedName("full_address")
        val fullAddress: String? = null,
        @SerializedName("can_return")
        val canReturn: Boolean = false,
        @SerializedName("final_price")
        val finalPrice: Long = 0L,
        @SerializedName("pay_type")
        val payType: String? = null,
        @SerializedName("pay_gateway")
        val payGateway: String? = null,
        @SerializedName("pay_code")
        val payCode: String? = null,
        @SerializedName("pack_type")
        val packType: String? = null,
        @SerializedName("total_price")
        val totalPrice: Long = 0L,
        @SerializedName("pack_price")
        val packPrice: Long = 0L,
        @SerializedName("send_price")
        val sendPrice: Long = 0L,
        @SerializedName("products")
        val products: ArrayList<ShopOrderItem>? = null,
        @SerializedName("create_at")
        val createAt: String? = null,
        @SerializedName("basket_info")
        val basketInfo: BasketInfo? = null,
    )
}

/** The support items of an order; each item adds its allowed days to the support period. */
data class BasketInfo(@SerializedName("items") val items: ArrayList<BasketInfoItem>? = null)

/**
 * allowedDays stays null when an item omits "allowed_days", so code that sums the days must choose
 * how a null counts.
 */
data class BasketInfoItem(@SerializedName("allowed_days") val allowedDays: Int? = null)
