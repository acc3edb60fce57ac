/*
 * Wraps the API's listOrders suspend call so the object can be invoked like a function.
 */
package app.cards

class FetchAllLambda(private val repository: ShopRepository) {
    suspend operator fun invoke() = repository.api.listOrders()
}
