/*
 * Holds the ServiceApi that RefreshLambda uses, extending SafeApiCall.
 */
package app.network.requests

import app.net.callback.ServiceApi
import app.network.SafeApiCall

class SearchRepository(val api:ServiceApi):SafeApiCall()
