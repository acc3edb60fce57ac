package app.remote

/**
 * Each invoke issues a separate getKeywords request for contentId.
 */
class LookupFetchLambda(private val api: ApiClient, private val contentId: String) : suspend () -> Any {
    override suspend fun invoke(): Any = api.api.getKeywords(contentId)
}
