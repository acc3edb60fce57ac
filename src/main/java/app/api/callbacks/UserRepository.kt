package app.api.callbacks

import app.data2.UserProfile
import client.ApiClientFactory
import retrofit2.Retrofit

/** The signed-in user's profile, for the edit-profile screen. */
object UserRepository {

    val retrofit: Retrofit get() = ApiClientFactory.get()

    fun loadCategories(listener: (UserProfile?) -> Unit) = app.api.callbacks.loadCategories(listener)
}
