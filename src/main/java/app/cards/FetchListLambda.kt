/*
 * Wraps the API's getWalletAmount suspend call so the object can be invoked like a function.
 */
package app.cards

class FetchListLambda(private val repository: ShopRepository) {
    suspend operator fun invoke() = repository.api.getWalletAmount()
}
