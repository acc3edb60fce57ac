/*
 * Wraps the API's getPayOptions suspend call so the object can be invoked like a function.
 */
package app.cards

class FetchDefaultLambda(private val repository: ShopRepository) {
    suspend operator fun invoke() = repository.api.getPayOptions()
}
