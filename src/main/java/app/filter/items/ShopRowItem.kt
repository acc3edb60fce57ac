/*
 * Gson model for one product row, also used for the list under the related key of ShopDetailData.
 */
package app.filter.items

import com.google.gson.annotations.SerializedName

/**
 * isAvailable defaults to true, unlike the other flags, so a row without the isavailable key
 * counts as available; imgURL is typed Any.
 */
data class ShopRowItem(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("imgURL")
    var imgURL: Any? = null,

    @SerializedName("price")
    var price: Long = 0,

    @SerializedName("stock_last")
    var isStockLast: Boolean = false,

    @SerializedName("price_off")
    var priceOff: Long = 0,

    @SerializedName("percent")
    var percent: Int = 0,

    @SerializedName("label")
    var label: LabelItem? = null,

    @SerializedName("available_type")
    var availableType: String? = null,

    @SerializedName("isavailable")
    var isAvailable: Boolean = true
)
