/*
 * Sends a caller-built JSON body unchanged to the API's applyOrderEdit call.
 */
package app.cards

import com.google.gson.JsonObject

class PostJsonBody(private val client: ApiClient, private val body: JsonObject) {
    suspend operator fun invoke() = client.api.applyOrderEdit(body)
}
