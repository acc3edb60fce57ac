/*
 * Calls the api's withdraw cancel with the stored id on each invocation.
 */
package app.cards

class FetchCardHistory(private val client: ApiClient, private val cardId: String) {
    suspend operator fun invoke() = client.api.cancelWithdraw(cardId)
}
