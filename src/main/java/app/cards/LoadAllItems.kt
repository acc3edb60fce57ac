/*
 * Calls the API's getWalletCharge with no arguments and returns its result.
 */
package app.cards

class LoadAllItems(private val client: ApiClient) {
    suspend operator fun invoke() = client.api.getWalletCharge()
}
