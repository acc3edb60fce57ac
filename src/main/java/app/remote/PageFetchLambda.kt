/*
 * Suspend lambda that builds a fresh map of "id" and "page" on each call, the page number turned
 * to text (page 2 becomes "2"), and passes it to getBestContent.
 */
package app.remote

import okhttp3.ResponseBody
import transport.ApiResult

class PageFetchLambda(private val api: ApiClient, private val contentId: String, private val pageNumber: Int) : suspend () -> ApiResult<ResponseBody> {
    override suspend fun invoke(): ApiResult<ResponseBody> {
        val params = HashMap<String, String>()
        params["id"] = contentId
        params["page"] = pageNumber.toString()
        return api.api.getBestContent(params)
    }
}
