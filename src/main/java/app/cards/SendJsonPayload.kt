/*
 * Sends a caller-built JSON body unchanged to the API's editOrder call.
 */
package app.cards

import com.google.gson.JsonObject

class SendJsonPayload(private val client: ApiClient, private val body: JsonObject) {
    suspend operator fun invoke() = client.api.editOrder(body)
}
