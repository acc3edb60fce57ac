package app.discount

import bd.b_2

/**
 * Every field has a default, so an item can be built with no arguments. Only count and
 * return_count can change after creation.
 */
data class ShopOrderItem(

    @b_2("productId")
    val productId: String? = null,

    @b_2("stockId")
    val stockId: String? = null,

    @b_2("tag")
    val shopTag: String? = null,

    @b_2("title")
    val title: String? = null,

    @b_2("imgURL")
    val image: String? = null,

    @b_2("price")
    val price: Long = 0,

    @b_2("count")
    var count: Int = 0,

    @b_2("max_sell")
    val maxSell: Long = 0,

    @b_2("price_off")
    val price_off: Long = 0,

    @b_2("return_count")
    var return_count: Int = 0,

    @b_2("is_gift")
    val is_gift: Boolean = false

)
