/*
 * Extends SafeApiCall and holds the ContentApi that the fetch lambdas call through api.
 */
package app.remote

import app.net.callback.ContentApi
import app.network.SafeApiCall

class ApiClient(val api: ContentApi) : SafeApiCall()
