/*
 * requestProfile and loadFeatured forward to the same package's top-level functions, and
 * userProfile parses its reply inline. The filter calls wrap UserApi requests in
 * LockedFilterCallback or ResultFlagCallback. Each access to api creates a new UserApi from the
 * current Retrofit client.
 */
package app.api.callbacks

import app.data2.UserProfile
import app.net.callback.FilterListener
import app.net.callback.UserApi
import client.ApiClientFactory
import app.dialogs.parseJsonObject
import okhttp3.ResponseBody
import requests.Callback
import retrofit2.Retrofit
import transport.ApiResult

/** The user's profile requests and parental filter settings. */
object FeedRequests {

    val retrofit: Retrofit get() = ApiClientFactory.get()

    private val api: UserApi get() = retrofit.create(UserApi::class.java)

    fun requestProfile(listener: (UserProfile?) -> Unit) = app.api.callbacks.loadCategories(listener)

    /**
     * Requests forgetPattern and builds a UserProfile from the reply's data object; no data object
     * or a failed call gives null.
     */
    fun userProfile(listener: (UserProfile?) -> Unit) = api.forgetPattern().enqueue(object : Callback<ResponseBody>() {
        override fun onSuccess(response: ApiResult<ResponseBody>?) =
            listener(parseJsonObject(response?.body?.string())?.optJSONObject("data")?.let { UserProfile.fromJson(it) })

        override fun onFailure(error: String?) = listener(null)
    })

    fun loadFeatured(listener: (UserProfile?) -> Unit) = app.api.callbacks.loadFeatured(listener)

    fun getLockedFilterInfo(listener: FilterListener) = api.getLockedFilter().enqueue(LockedFilterCallback(listener))

    fun submitFilterSettings(settings: Any, listener: (Boolean) -> Unit) =
        api.saveFilter(settings).enqueue(ResultFlagCallback(listener))

    fun resetFilterSettings(listener: (Boolean) -> Unit) = api.resetFilter().enqueue(ResultFlagCallback(listener))
}
