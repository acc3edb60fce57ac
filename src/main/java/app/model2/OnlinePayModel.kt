/*
 * Parsed online payment reply whose data object carries only a nullable link string.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class OnlinePayModel(
    @SerializedName("data")
    val data: OnlinePayItem? = null
) {
    data class OnlinePayItem(
        @SerializedName("link")
        val link: String? = null
    )
}
