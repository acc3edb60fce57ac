/*
 * Runs a suspending API call on the IO dispatcher and turns its result or thrown error into a
 * Result2, so callers branch on Success or Failure instead of catching.
 */
package app.network

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

abstract class SafeApiCall {
    suspend fun <T> safeCall(block: suspend () -> T): Result2<T> =
        withContext(Dispatchers.IO) {
            try {
                val result = block()
                // A Retrofit Response is a Success only when isSuccessful holds; a 404, for
                // example, becomes a Failure with errorCode 404 and isNetworkError false.
                if (result is Response<*>) {
                    if (result.isSuccessful()) {
                        Result2.Success(result)
                    } else {
                        Result2.Failure(
                            isNetworkError = false,
                            errorCode = result.code(),
                            errorBody = result.errorBody(),
                        )
                    }
                } else {
                    Result2.Success(result)
                }
            } catch (e: Throwable) {
                e.message
                // Cancellation is rethrown so coroutines still cancel; only IOException is flagged
                // as a network error, and other non-HTTP throwables carry no code or body.
                when (e) {
                    is CancellationException -> throw e

                    is HttpException -> {
                        Result2.Failure(
                            isNetworkError = false,
                            errorCode = e.code(),
                            errorBody = e.response()?.errorBody(),
                        )
                    }

                    else -> {
                        Result2.Failure(
                            isNetworkError = e is IOException,
                            errorCode = null,
                            errorBody = null,
                        )
                    }
                }
            }
        }
}
