/*
 * Passes the stored key to the API's cancelShopReturn call.
 */
package app.cards

class LoadItem(private val client: ApiClient, private val key: String) {
    suspend operator fun invoke() = client.api.cancelShopReturn(key)
}
