/*
 * Gson model wrapping one priced item. sendPrice returns the same value as price, and any missing
 * field keeps its default.
 */
package app.discount

import com.google.gson.annotations.SerializedName

data class PriceResponseModel(
    @SerializedName("data") val data: SentResponseItem? = null,
) {

    data class SentResponseItem(
        @SerializedName("id") private val id: String? = null,
        @SerializedName("price") val price: Long = 0,
    ) {
        /** The price is the send (delivery) price. */
        val sendPrice: Long get() = price


    }
}
