/*
 * Suspend wrapper that fetches private notifications through the repository's api.
 */
package app.api

class ApiCallPrivateNotifications(
    private val repository: ApiRepository
) {
    suspend operator fun invoke() = repository.api.getPrivateNotifications()
}
