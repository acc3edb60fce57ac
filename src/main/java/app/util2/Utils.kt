package app.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {

    /** Reads a server time ("yyyy-MM-dd HH:mm:ss", UTC); null when it does not parse. */
    @JvmStatic
    fun parseUtcToLocal(value: String): Date? =
        try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(value)
        } catch (e: Exception) {
            null
        }

    /** The local date and time of [millis], as "yyyy/MM/dd HH:mm". */
    @JvmStatic
    fun formatTo(millis: Long): String = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date(millis))
}
