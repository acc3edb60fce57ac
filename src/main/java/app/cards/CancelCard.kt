/*
 * Requests the shop filter for the stored id from the client's api.
 */
package app.cards

class CancelCard(private val client: ApiClient, private val cardId: String) {
    suspend operator fun invoke() = client.api.getShopFilter(cardId)
}
