/*
 * Binds a code so that invoking the object runs the API's getShopReturnDetail suspend call.
 */
package app.cards

class FetchByCodeLambda(private val repository: ShopRepository, private val code: String) {
    suspend operator fun invoke() = repository.api.getShopReturnDetail(code)
}
