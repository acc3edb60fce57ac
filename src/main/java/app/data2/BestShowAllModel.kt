/*
 * Gson-mapped wrapper holding RowItem entries under the "data" key.
 */
package app.data2

import com.google.gson.annotations.SerializedName
import com.lormevio.app.models.items.RowItem

data class BestShowAllModel(
    @SerializedName("data")
    val data: ArrayList<RowItem>? = null
)
