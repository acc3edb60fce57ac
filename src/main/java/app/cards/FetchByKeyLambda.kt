/*
 * Binds a key so that invoking the object runs the API's getProductDetail suspend call.
 */
package app.cards

class FetchByKeyLambda(private val repository: ShopRepository, private val key: String) {
    suspend operator fun invoke() = repository.api.getProductDetail(key)
}
