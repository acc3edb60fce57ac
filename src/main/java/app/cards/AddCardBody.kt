/*
 * Passes the given JSON body unchanged to the api's shop listing call.
 */
package app.cards

import com.google.gson.JsonObject

class AddCardBody(private val client: ApiClient, private val body: JsonObject) {
    suspend operator fun invoke() = client.api.listShops(body)
}
