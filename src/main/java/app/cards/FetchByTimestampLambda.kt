/*
 * Binds a timestamp so that invoking the object runs the API's getSendPrice suspend call.
 */
package app.cards

class FetchByTimestampLambda(private val repository: ShopRepository, private val timestamp: Long) {
    suspend operator fun invoke() = repository.api.getSendPrice(timestamp)
}
