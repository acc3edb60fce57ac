/*
 * Passes the stored key to the API's applyOffCode call.
 */
package app.cards

class FetchItem(private val client: ApiClient, private val key: String) {
    suspend operator fun invoke() = client.api.applyOffCode(key)
}
