/*
 * Suspend wrapper that fetches user states through the repository's api.
 */
package app.api

class ApiCallNoArg(
    private val repository: ApiRepository
) {
    suspend operator fun invoke() = repository.api.getUserStates()
}
