/*
 * Models an API call outcome: a wrapped success value, or a failure with a network flag, HTTP code
 * and error body.
 */
package app.network

import okhttp3.ResponseBody

sealed class Result2<out T> {
    data class Success<T>(val value: T) : Result2<T>() {
        val data: T get() = value
    }

    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int? = null,
        val errorBody: ResponseBody? = null
    ) : Result2<Nothing>()
}
