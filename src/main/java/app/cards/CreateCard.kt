/*
 * Packs the four constructor values into a JSON object and sends it to the api's withdraw edit
 * call, returning its ApiResult.
 */
package app.cards

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import transport.ApiResult

class CreateCard(
    private val id: String,
    private val card: String,
    private val name: String,
    private val amount: Int,
    private val client: ApiClient
) {
    suspend operator fun invoke() : ApiResult<ResponseBody> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("card", card)
        jsonObject.addProperty("name", name)
        // The amount goes in as a JSON number, while the other three go in as strings.
        jsonObject.addProperty("amount", amount)

        return client.api.editWithdraw(jsonObject)
    }
}
