/*
 * Builds a JSON body with productId and stockId keys and sends it through the API's removeFromCart
 * call, returning its result.
 */
package app.cards

import com.google.gson.JsonObject

class CheckProductStock(
    private val productId: String,
    private val stockId: String,
    private val client: ApiClient
) {
    suspend operator fun invoke() =
        JsonObject().apply {
            addProperty("productId", productId)
            addProperty("stockId", stockId)
        }.run {
            client.api.removeFromCart(this)
        }
}
