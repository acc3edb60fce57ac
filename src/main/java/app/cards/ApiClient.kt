package app.cards

import app.net.callback.ShopApi
import app.network.SafeApiCall

/**
 * Holds the one ShopApi that every use case here calls. It is also a SafeApiCall.
 */
class ApiClient(
    val api: ShopApi
) : SafeApiCall()
