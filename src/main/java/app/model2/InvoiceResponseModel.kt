/*
 * Parsed invoice reply where data carries an optional type and link, both left null when the
 * response omits them.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class InvoiceResponseModel(
    @SerializedName("data")
    val data: InvoiceResponse? = null
) {
    data class InvoiceResponse(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("link")
        val link: String? = null
    )
}
