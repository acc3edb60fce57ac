/*
 * Suspend lambda that, when invoked, requests the content with the given id through getContent and
 * returns its result.
 */
package app.remote

import okhttp3.ResponseBody
import transport.ApiResult

class ContentFetchLambda(private val api: ApiClient, private val contentId: String) : suspend () -> ApiResult<ResponseBody> {
    override suspend fun invoke(): ApiResult<ResponseBody> = api.api.getContent(contentId)
}
