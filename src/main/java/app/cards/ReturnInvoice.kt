/*
 * Packs the invoice id and reason under invoice_id and reason keys and sends them through the
 * API's listShopReturns call.
 */
package app.cards

import com.google.gson.JsonObject

class ReturnInvoice(
    private val invoiceId: String,
    private val reason: String,
    private val client: ApiClient
) {
    suspend operator fun invoke() =
        JsonObject().apply {
            addProperty("invoice_id", invoiceId)
            addProperty("reason", reason)
        }.run {
            client.api.listShopReturns(this)
        }
}
