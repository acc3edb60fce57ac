package app.discount

import app.json.SerializedName

/**
 * data defaults to null, so callers must handle replies without it.
 */
data class ShopBasketDetailModel(@SerializedName("data") val data: ShopBasketData? = null)
