/*
 * Copies an invoice's id and delivery fields into a JSON body and sends it through the API's
 * changeOrderAddress call, returning its result.
 */
package app.cards

import com.lormevio.app.models.shop.InvoiceModel
import com.google.gson.JsonObject

class SubmitInvoice(val invoice: InvoiceModel, val client: ApiClient) {
    suspend operator fun invoke() =
        JsonObject().apply {
            // Keys mix snake_case with joined lower case such as phonenumber, so renaming any one
            // changes the body that is sent.
            addProperty("invoice_id", invoice.invoice_id)
            addProperty("state_id", invoice.state_id)
            addProperty("city_id", invoice.city_id)
            addProperty("address", invoice.address)
            addProperty("post_code", invoice.post_code)
            addProperty("name", invoice.name)
            addProperty("plate", invoice.plate)
            addProperty("phonenumber", invoice.phonenumber)
        }.run { client.api.changeOrderAddress(this) }

}
