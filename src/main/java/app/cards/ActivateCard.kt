/*
 * Requests order detail for the stored id straight from the client's api.
 */
package app.cards

class ActivateCard(private val client: ApiClient, private val cardId: String) {
    suspend operator fun invoke() = client.api.getOrderDetail(cardId)
}
