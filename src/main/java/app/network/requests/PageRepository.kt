/*
 * Holds the ServiceApi that LoadPageLambda calls, on top of the SafeApiCall base.
 */
package app.network.requests

import app.net.callback.ServiceApi
import app.network.SafeApiCall

class PageRepository(val api:ServiceApi):SafeApiCall()
