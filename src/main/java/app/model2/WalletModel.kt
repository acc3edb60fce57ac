/*
 * Gson model for a response whose data object carries an optional link string.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class WalletModel(
    @SerializedName("data")
    val data: WalletItem? = null
) {
    data class WalletItem(
        @SerializedName("link")
        val link: String? = null
    )
}
