/*
 * Gson-mapped response holding a nullable list of withdrawal entries under the JSON key "data". In
 * each entry, the JSON field "ref_code" is read into payCode. Every field has a default, null or
 * an amount of 0, which remains when the JSON leaves that field out.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class WithdrawModel(
    @SerializedName(value = "data") var data: ArrayList<WithdrawItem>? = null
) {
    data class WithdrawItem(
        @SerializedName(value = "id") var id: String? = null,
        @SerializedName(value = "card") var card: String? = null,
        @SerializedName(value = "amount") var amount: Int = 0,
        @SerializedName(value = "name") var name: String? = null,
        @SerializedName(value = "date") var date: String? = null,
        @SerializedName(value = "status") var status: String? = null,
        @SerializedName(value = "ref_code") var payCode: String? = null
    )
}
