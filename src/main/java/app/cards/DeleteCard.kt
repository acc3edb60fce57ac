/*
 * Requests the best shop for the stored id from the client's api.
 */
package app.cards

class DeleteCard(private val client: ApiClient, private val cardId: String) {
    suspend operator fun invoke() = client.api.getBestShop(cardId)
}
