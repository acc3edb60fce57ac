package app.remote

import app.data2.StoredInfo

class JsonRequestLambda(private val request: StoredInfo, private val api: ApiClient) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // The request is converted on every invoke, not at construction.
        val body = com.google.gson.internal.b_2.g(request)
        return api.api.listContentPage(body)
    }
}
