/*
 * Holds the UserApi used by the call wrappers and extends SafeApiCall.
 */
package app.api

import app.net.callback.UserApi
import app.network.SafeApiCall

class ApiRepository (
    val api : UserApi
) : SafeApiCall()
