/*
 * Gson-mapped record of one user service entry. Every field is a nullable string read by its
 * SerializedName key, so a missing key leaves the field null, and prices and dates stay unparsed
 * text.
 */
package app.user

import com.google.gson.annotations.SerializedName

data class UserServiceItem(
    @SerializedName("id")
     val id: String? = null,
    @SerializedName("title")
     val title: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("crateDate")
     val crateDate: String? = null,
    @SerializedName("startDate")
     val startDate: String? = null,
    @SerializedName("imageURL")
     val imageURL: String? = null,
    @SerializedName("location")
     val location: String? = null,
    @SerializedName("price")
     val price: String? = null,
    @SerializedName("date_format")
     val dateFormat: String? = null

)
