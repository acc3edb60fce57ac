/*
 * Two top-level functions request a user profile through UserApi, one with the profile call and
 * one with shortProfile. Each passes UserProfile.fromJson of the response's data object to the
 * listener. Both use one client, taken from ApiClientFactory when the file's top level is
 * initialized, and each call creates a UserApi from it. The listener gets null on failure, an
 * absent body, or a missing data object.
 */
package app.api.callbacks

import app.dialogs.parseJsonObject
import app.data2.UserProfile
import app.net.callback.UserApi
import requests.Callback
import okhttp3.ResponseBody
import transport.ApiResult
import client.ApiClientFactory

private val apiClient = ApiClientFactory.get()

fun loadCategories(listener: (UserProfile?) -> Unit) {
    apiClient.create(UserApi::class.java).profile.enqueue(object : Callback<ResponseBody>() {
        override fun onSuccess(response: ApiResult<ResponseBody>?) {
            response?.body?.string()?.also {
                val data = parseJsonObject(it)?.optJSONObject("data")
                // fromJson runs only when data is an object; any other shape is reported as null.
                if (data != null) {
                    listener.invoke(UserProfile.fromJson(data))
                } else {
                    listener.invoke(null)
                }
            } ?: kotlin.run {
                listener.invoke(null)
            }
        }

        override fun onFailure(failureMessage: String?) {
            listener.invoke(null)
        }
    })
}

fun loadFeatured(listener: (UserProfile?) -> Unit) {
    apiClient.create(UserApi::class.java).shortProfile.enqueue(object : Callback<ResponseBody>() {
        override fun onSuccess(response: ApiResult<ResponseBody>?) {
            response?.body?.string()?.also {
                val data = parseJsonObject(it)?.optJSONObject("data")
                if (data != null) {
                    listener.invoke(UserProfile.fromJson(data))
                } else {
                    listener.invoke(null)
                }
            } ?: kotlin.run {
                listener.invoke(null)
            }
        }

        override fun onFailure(failureMessage: String?) {
            listener.invoke(null)
        }
    })
}
