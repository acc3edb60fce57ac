/*
 * Suspend lambda that serialises the stored request to JSON when invoked and sends that body to
 * listContentPage; serialisation runs on every invocation rather than at construction.
 */
package app.remote

import app.data2.StoredInfo
import okhttp3.ResponseBody
import transport.ApiResult

class JsonRequestLambda(private val request: StoredInfo, private val api: ApiClient) : suspend () -> ApiResult<ResponseBody> {
    override suspend fun invoke(): ApiResult<ResponseBody> {
        val body = com.google.gson.internal.JsonConverter.toJson(request)
        return api.api.listContentPage(body)
    }
}
