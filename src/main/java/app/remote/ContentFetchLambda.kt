package app.remote

/**
 * Each invoke issues a separate getContent request; nothing is cached.
 */
class ContentFetchLambda(private val api: ApiClient, private val contentId: String) : suspend () -> Any {
    override suspend fun invoke(): Any = api.api.getContent(contentId)
}
