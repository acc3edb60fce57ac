/*
 * Suspend lambda that requests one serial by content id through getSerial and returns its result.
 */
package app.remote

import okhttp3.ResponseBody
import transport.ApiResult

class SimpleFetchLambda(private val api: ApiClient, private val contentId: String) : suspend () -> ApiResult<ResponseBody> {
    override suspend fun invoke(): ApiResult<ResponseBody> = api.api.getSerial(contentId)
}
