/*
 * Toggles favourite for the stored id, and ApiClient.refreshCard runs it inside safeCall.
 */
package app.cards

class RefreshCard(private val client: ApiClient, private val cardId: String) {
    suspend operator fun invoke() = client.api.toggleFavorite(cardId)
}
