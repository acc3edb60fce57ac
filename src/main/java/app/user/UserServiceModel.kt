/*
 * Gson response envelope holding a status flag, message and code. The service entries come under
 * data, which defaults to an empty list.
 */
package app.user

import com.google.gson.annotations.SerializedName

data class UserServiceModel (
    @SerializedName("status")
     val status: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("code")
     val code: Int? = null,
    @SerializedName("data")
     val data: ArrayList<UserServiceItem> = arrayListOf()
)
