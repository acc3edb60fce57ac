/*
 * Builds a JSON body holding productId and stockId and sends it through the API's addToCart call,
 * returning its result.
 */
package app.cards

import com.google.gson.JsonObject

class QueryStock(private val productId: String, private val stockId: String,
                 private val client: ApiClient
) {
    suspend operator fun invoke() = JsonObject().apply {
        addProperty("productId", productId)
        addProperty("stockId", stockId)
    }.run { client.api.addToCart(this) }
}
