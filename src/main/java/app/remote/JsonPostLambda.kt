package app.remote

import app.data2.StoredInfo

class JsonPostLambda(private val request: StoredInfo, private val api: ApiClient) : suspend () -> Any {
    /**
     * Same conversion as JsonRequestLambda, but sent through listContents instead.
     */
    override suspend fun invoke(): Any = api.api.listContents(com.google.gson.internal.b_2.g(request))
}
