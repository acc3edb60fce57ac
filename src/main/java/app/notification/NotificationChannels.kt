/*
 * Registers the notification channel that posts are sent to, with default importance, whenever an
 * app context is still available.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.lormevio.app.App

/**
 * The channel that push and welcome notifications are posted to.
 */
object NotificationChannels {
    const val CHANNEL_ID = "push_channel_id"

    fun createNotificationChannel() {
        // Nothing is created if the app context has already been cleared.
        val context: Context = App.context.get() ?: return
        // Notification channels only exist from Android O on, so older versions skip the call
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "اعلان‌ها", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
