/*
 * Sends the supplied JsonObject as given through SendJsonRequest on the repository; the safeCall
 * result lands in shippingResult.
 */
package app.shop.tasks

import app.cards.SendJsonRequest
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.google.gson.JsonObject

class LoadPurchasesTask(
    private val model: ShopViewModel,
    private val json: JsonObject,
) {
    suspend fun run() {
        model.shippingResult.value = model.repository.safeCall { SendJsonRequest(model.repository, json)() }
    }
}
