/*
 * Suspend wrapper that passes a possibly null key to markNotificationRead.
 */
package app.api

class ApiCallMarkRead(
    private val repository: ApiRepository,
    private val key : String?
) {
    suspend operator fun invoke() = repository.api.markNotificationRead(key)
}
