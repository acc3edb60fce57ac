package app.discount

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an item can be built with no arguments. Only count and
 * returnCount can change after creation.
 */
data class ShopOrderItem(

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("stockId")
    val stockId: String? = null,

    @SerializedName("tag")
    val shopTag: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("imgURL")
    val imageUrl: String? = null,

    @SerializedName("price")
    val price: Long = 0,

    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("max_sell")
    val maxSell: Long = 0,

    @SerializedName("price_off")
    val priceOff: Long = 0,

    @SerializedName("return_count")
    var returnCount: Int = 0,

    @SerializedName("is_gift")
    val isGift: Boolean = false

)
