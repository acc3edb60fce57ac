/*
 * Passes the stored key to the API's payOnline call.
 */
package app.cards

class FetchOrder(private val client: ApiClient, private val key: String) {
    suspend operator fun invoke() = client.api.payOnline(key)
}
