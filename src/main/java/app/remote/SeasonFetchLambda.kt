/*
 * Suspend lambda that builds a new JSON object with "serialid" and "seasonid" from the two ids on
 * every invocation and passes it to listSerials, returning that call's result unchanged.
 */
package app.remote

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import transport.ApiResult

class SeasonFetchLambda(private val serialId: String, private val seasonId: String, private val api: ApiClient) : suspend () -> ApiResult<ResponseBody> {
    override suspend fun invoke(): ApiResult<ResponseBody> {
        val body = JsonObject()
        body.addProperty("serialid", serialId)
        body.addProperty("seasonid", seasonId)
        return api.api.listSerials(body)
    }
}
