/*
 * Binds a slug so that invoking the object runs the API's getPackDetail suspend call.
 */
package app.cards

class FetchBySlugLambda(private val repository: ShopRepository, private val slug: String) {
    suspend operator fun invoke() = repository.api.getPackDetail(slug)
}
