/*
 * Gson envelope for price state, whose data object carries the price, price_off, percent,
 * availability and basket fields.
 */
package app.filter.items

import com.google.gson.annotations.SerializedName

data class ShopPriceItem(
    @SerializedName("data")
    var data: ShopPriceData? = null
) {
    /**
     * Numbers default to 0 and flags to false, so a missing key reads as unavailable, not in the
     * basket, with basketCount 0.
     */
    data class ShopPriceData(
        @SerializedName("price")
        var price: Long = 0,
        
        @SerializedName("price_off")
        var priceOff: Long = 0,
        
        @SerializedName("percent")
        var percent: Int = 0,
        
        @SerializedName("is_available")
        var isAvailable: Boolean = false,
        
        @SerializedName("available_type")
        var availableType: String? = null,
        
        @SerializedName("in_basket")
        var isInBasket: Boolean = false,
        
        @SerializedName("basket_count")
        var basketCount: Int = 0
    )
}
