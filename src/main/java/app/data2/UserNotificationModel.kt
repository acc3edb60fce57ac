/*
 * Gson-mapped list of user notifications under "data". Each item carries an id, title, body, date,
 * read flag and expiry flag.
 */
package app.data2

import com.google.gson.annotations.SerializedName

data class UserNotificationModel(
    @SerializedName("data")
    val data: ArrayList<NotificationItem>? = null
) {
    data class NotificationItem(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("body")
        val body: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("date")
        val date: String? = null,
        @SerializedName("is_read")
        val isRead: Boolean = false,
        @SerializedName("is_expire")
        val isExpire: Boolean = false
    )

    /**
     * Read-only alias that returns the same list as data, including null.
     */
    val items: ArrayList<NotificationItem>?
        get() = data
}
