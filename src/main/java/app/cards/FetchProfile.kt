/*
 * Lists withdrawals through the client's api, with no arguments of its own.
 */
package app.cards

class FetchProfile(private val client: ApiClient) {
    suspend operator fun invoke() = client.api.listWithdrawals()
}
