/*
 * Suspend wrapper that fetches user cities for a given non-null key.
 */
package app.api

class ApiCallWithKey(
    private val repository: ApiRepository,
    private val key : String
) {
    suspend operator fun invoke() = repository.api.getUserCities(key)
}
