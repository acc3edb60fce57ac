package app.api.callbacks

import client.ApiClientFactory
import retrofit2.Retrofit

/** The app's one Retrofit client, for the screens that create their API themselves. */
object ApiClient {
    val retrofit: Retrofit get() = ApiClientFactory.get()
}
