/*
 * Builds a review body from product id, score, title and text and sends it through the API's
 * addShopComment call.
 */
package app.cards

import com.google.gson.JsonObject

class SubmitReview(
    private val productId: String,
    private val point: Int,
    private val title: String,
    private val text: String,
    private val client: ApiClient
) {
    suspend operator fun invoke() = JsonObject().apply {
        addProperty("productId", productId)
        // point stays an Int, so Gson writes it as a JSON number rather than a string.
        addProperty("point", point)
        addProperty("title", title)
        addProperty("text", text)
    }.run {
        client.api.addShopComment(this)
    }
}
