/*
 * getLogo builds a ServiceApi from the shared client on each call and hands getInfo's reply to
 * ColorLogoCallback.
 */
package app.api.callbacks

import app.data2.TextPair
import app.net.callback.ServiceApi
import client.ApiClientFactory

/** The services section's own colour and title. */
object InfoRepository {

    val instance: InfoRepository get() = this

    fun getLogo(listener: (TextPair?) -> Unit) =
        ApiClientFactory.get().create(ServiceApi::class.java).getInfo().enqueue(ColorLogoCallback(listener))
}
