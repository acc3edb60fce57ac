/*
 * Adds the session token as the Authorization header on outgoing OkHttp requests when one is
 * usable, otherwise forwarding the request unchanged.
 */
package app.network

import android.text.TextUtils
import session.SessionManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val originalRequest = realChain.request()
        val accessToken = SessionManager.getToken()

        val newRequest =
            originalRequest.newBuilder()
                .apply {
                    // The token is sent as-is, with no scheme prefix; blank values and the literal
                    // text null are skipped.
                    if (accessToken != null && !TextUtils.isEmpty(accessToken) && accessToken.isNotBlank() && accessToken != "null") {
                        header("Authorization", accessToken)
                    }
                }
                .build()

        return realChain.proceed(newRequest)
    }
}
