package app.remote

class PageFetchLambda(private val api: ApiClient, private val contentId: String, private val pageNumber: Int) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // A new map is built for each call; the page is sent as decimal text.
        val params = HashMap<String, String>()
        params["id"] = contentId
        params["page"] = pageNumber.toString()
        return api.api.getBestContent(params)
    }
}
