/*
 * Wraps the API's getMergedOrderList suspend call so the object can be invoked like a function.
 */
package app.cards

class FetchFirstLambda(private val repository: ShopRepository) {
    suspend operator fun invoke() = repository.api.getMergedOrderList()
}
