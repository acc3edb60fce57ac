package app.discount

import app.filter.items.ShopTagItem
import com.google.gson.annotations.SerializedName

// Basket item ====================
data class ShopBasketItem(
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("stockId") val stockId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imgURL") val imgUrl: String? = null,
    @SerializedName("price") val price: Long = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("price_off") val priceOff: Long = 0,
    @SerializedName("tag") val tag: ShopTagItem? = null,
    var return_count: Int = 0,
)
