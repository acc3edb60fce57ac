/*
 * Suspend wrapper that fetches public notifications through the repository's api.
 */
package app.api

class ApiCallPublicNotifications(
    private val repository: ApiRepository
) {
    suspend operator fun invoke() = repository.api.getPublicNotifications()
}
