package app.remote

import com.google.gson.JsonObject

class SeasonFetchLambda(private val serialId: String, private val seasonId: String, private val api: ApiClient) : suspend () -> Any {
    override suspend fun invoke(): Any {
        val body = JsonObject()
        // Body keys are the lowercase names serialid and seasonid.
        body.addProperty("serialid", serialId)
        body.addProperty("seasonid", seasonId)
        return api.api.listSerials(body)
    }
}
