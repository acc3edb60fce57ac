package app.remote

/**
 * Each invoke issues a separate getSerial request for contentId.
 */
class SimpleFetchLambda(private val api: ApiClient, private val contentId: String) : suspend () -> Any {
    override suspend fun invoke(): Any = api.api.getSerial(contentId)
}
