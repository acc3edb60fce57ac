/*
 * Runs the api's shop search with the stored id as its argument.
 */
package app.cards

class FetchCardDetails(private val client: ApiClient, private val cardId: String) {
    suspend operator fun invoke() = client.api.searchShops(cardId)
}
