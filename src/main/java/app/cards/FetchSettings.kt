/*
 * Lists packs through the client's api, with no arguments of its own.
 */
package app.cards

class FetchSettings(private val client: ApiClient) {
    suspend operator fun invoke() = client.api.listPacks()
}
