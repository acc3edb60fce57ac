/*
 * Suspend lambda that serialises the stored request to JSON with JsonConverter on each invocation
 * and passes it to listContents, returning that call's result.
 */
package app.remote

import app.data2.StoredInfo
import okhttp3.ResponseBody
import transport.ApiResult

class JsonPostLambda(private val request: StoredInfo, private val api: ApiClient) : suspend () -> ApiResult<ResponseBody> {
    override suspend fun invoke(): ApiResult<ResponseBody> = api.api.listContents(com.google.gson.internal.JsonConverter.toJson(request))
}
