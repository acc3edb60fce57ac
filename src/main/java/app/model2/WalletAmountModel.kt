/*
 * Gson model for a response whose data object holds a Long amount, 0 by default.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class WalletAmountModel(
    @SerializedName("data")
    val data: WalletAmount? = null
) {
    data class WalletAmount(
        @SerializedName("amount")
        val amount: Long = 0L
    )
}
