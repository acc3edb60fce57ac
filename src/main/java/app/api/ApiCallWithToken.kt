/*
 * Suspend wrapper that sends the token to saveFcmToken as a JSON object holding one token
 * property.
 */
package app.api

import com.google.gson.JsonObject

class ApiCallWithToken(
    private val token : String,
    private val repository: ApiRepository
) {
    suspend operator fun invoke() = repository.api.saveFcmToken(
        JsonObject().apply {
            addProperty("token", token)
        }
    )
}
