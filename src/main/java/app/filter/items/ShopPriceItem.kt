package app.filter.items

import bd.b_2

data class ShopPriceItem(
    @b_2("data")
    var data: ShopPriceData? = null
) {
    /**
     * Prices are Long and default to 0. Flags default to false, so missing keys read as zero
     * price, unavailable and not in the basket.
     */
    data class ShopPriceData(
        @b_2("price")
        var price: Long = 0,
        
        @b_2("price_off")
        var priceOff: Long = 0,
        
        @b_2("percent")
        var percent: Int = 0,
        
        @b_2("is_available")
        var isAvailable: Boolean = false,
        
        @b_2("available_type")
        var availableType: String? = null,
        
        @b_2("in_basket")
        var isInBasket: Boolean = false,
        
        @b_2("basket_count")
        var basketCount: Int = 0
    )
}
