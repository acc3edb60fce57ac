/*
 * Sends a caller-built JSON body unchanged to the API's requestShopReturn call.
 */
package app.cards

import com.google.gson.JsonObject

class SendJsonRequest(private val client: ApiClient, private val body: JsonObject) {
    suspend operator fun invoke() = client.api.requestShopReturn(body)
}
