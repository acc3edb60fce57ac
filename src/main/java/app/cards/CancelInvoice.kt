/*
 * Packs an invoice id and a reason into a JSON object and passes it to the API's cancelOrder call,
 * returning that call's result.
 */
package app.cards

import com.google.gson.JsonObject

class CancelInvoice(
    private val invoiceId: String,
    private val reason: String,
    private val client: ApiClient
) {
    suspend operator fun invoke() = JsonObject().apply {
        addProperty("invoice_id", invoiceId)
        addProperty("reason", reason)
    }.run {
        client.api.cancelOrder(this)
    }

}
