/*
 * Fetches the cart from the client's api, with no arguments of its own.
 */
package app.cards

class FetchCardList(private val client: ApiClient) {
    suspend operator fun invoke() = client.api.getCart()
}
