package fa

import client.ApiClientFactory

/**
 * Makes the API interfaces that ServiceModule injects, on the app's one client.
 */
class ApiBuilder {
    fun <T> create(service: Class<T>): T = ApiClientFactory.get().create(service)
}
