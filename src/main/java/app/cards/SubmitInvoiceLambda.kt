/*
 * Copies eleven invoice fields into a JSON object under snake_case keys and passes that object to
 * createShopInvoice. Each invocation builds a new object, so the request body always reflects the
 * invoice's field values at that moment.
 */
package app.cards

import com.lormevio.app.models.shop.InvoiceModel
import com.google.gson.JsonObject

class SubmitInvoiceLambda(private val invoice:InvoiceModel, private val repository: ShopRepository) {
    suspend operator fun invoke() =
        JsonObject().run {
            addProperty("pay_type",invoice.pay_type)
            addProperty("pack_type",invoice.pack_type)
            addProperty("off_code",invoice.off_code)
            addProperty("merge_id",invoice.merge_id)
            addProperty("state_id", invoice.state_id)
            addProperty("city_id", invoice.city_id)
            addProperty("address", invoice.address)
            addProperty("post_code", invoice.post_code)
            addProperty("name", invoice.name)
            addProperty("plate", invoice.plate)
            addProperty("phonenumber", invoice.phonenumber)
            // Inside run, this is the filled JsonObject, and it is passed as the request argument.
            repository.api.createShopInvoice(this) }

}
