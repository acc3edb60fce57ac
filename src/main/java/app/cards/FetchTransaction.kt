/*
 * Requests the api's first page, passing the stored index through unchanged.
 */
package app.cards

class FetchTransaction(private val client: ApiClient, private val index: Int) {
    suspend operator fun invoke() = client.api.getFirstPage(index)
}
