package app.model2

import bd.b_2

data class InvoiceResponseModel(
    @b_2("data")
    val data: InvoiceResponse? = null
) {
    /**
     * Both fields default to null, and either may be absent without the other.
     */
    data class InvoiceResponse(
        @b_2("type")
        val type: String? = null,
        @b_2("link")
        val link: String? = null
    )
}
