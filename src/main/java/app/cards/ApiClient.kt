package app.cards

import app.net.callback.ShopApi
import app.network.SafeApiCall

/**
 * Holds the one ShopApi that every use case here calls. It is also a SafeApiCall.
 */
class ApiClient(
    val api: ShopApi
) : SafeApiCall() {

    /** Toggles the product in the user's favourites (the toolbar's fave button). */
    suspend fun refreshCard(call: RefreshCard) = safeCall { call() }

    /** Takes the product out of the favourites it is in. */
    suspend fun removeCard(productId: String) = safeCall { api.toggleFavorite(productId) }
}
