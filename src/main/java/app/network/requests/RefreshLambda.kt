/*
 * Calls listServiceUsers on the repository's API with no arguments and returns the result untyped.
 */
package app.network.requests

class RefreshLambda(private val repository: SearchRepository) {

    suspend operator fun invoke(): Any? {
        return repository.api.listServiceUsers()
    }
}
