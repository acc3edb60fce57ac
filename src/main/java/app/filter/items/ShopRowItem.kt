package app.filter.items

import bd.b_2

/**
 * isAvailable defaults to true, unlike the other flags, so a missing "isavailable" key reads as
 * available. imgURL is Any?.
 */
data class ShopRowItem(
    @b_2("id")
    var id: String? = null,

    @b_2("title")
    var title: String? = null,

    @b_2("imgURL")
    var imgURL: Any? = null,

    @b_2("price")
    var price: Long = 0,

    @b_2("stock_last")
    var stock_last: Boolean = false,

    @b_2("price_off")
    var priceOff: Long = 0,

    @b_2("percent")
    var percent: Int = 0,

    @b_2("label")
    var label: LabelItem? = null,

    @b_2("available_type")
    var availableType: String? = null,

    @b_2("isavailable")
    var isAvailable: Boolean = true
)
