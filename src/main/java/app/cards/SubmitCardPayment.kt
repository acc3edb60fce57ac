/*
 * Builds a JSON body with card, name and amount and sends it to the api's withdraw request,
 * returning its ApiResult.
 */
package app.cards

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import transport.ApiResult

class SubmitCardPayment(
    private val card: String,
    private val name: String,
    private val amount: Int,
    private val client: ApiClient
) {
    suspend operator fun invoke() : ApiResult<ResponseBody> {
        val jsonObject = JsonObject()
        // The cast picks the String overload, and Gson then keeps the id key with a JSON null
        // value.
        jsonObject.addProperty("id", null as String?)
        jsonObject.addProperty("card", card)
        jsonObject.addProperty("name", name)
        jsonObject.addProperty("amount", amount)

        return client.api.requestWithdraw(jsonObject)
    }
}
