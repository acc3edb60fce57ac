package app.discount

import com.google.gson.annotations.SerializedName

// Basket info ====================
data class ShopBasketData(
    @SerializedName("total_count") val total_count: Int = 0,
    @SerializedName("total_price") val total_price: Long = 0,
    @SerializedName("total_off") val total_off: Long = 0,
    @SerializedName("total_percent") val total_percent: Int = 0,
    @SerializedName("final_price") val final_price: Long = 0,
    @SerializedName("list") val list: ArrayList<ShopBasketItem?> = ArrayList()
)
