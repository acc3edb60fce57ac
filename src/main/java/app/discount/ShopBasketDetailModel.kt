/*
 * Gson envelope whose data field holds basket totals and items.
 */
package app.discount

import com.google.gson.annotations.SerializedName

data class ShopBasketDetailModel(@SerializedName("data") val data: ShopBasketData? = null)
