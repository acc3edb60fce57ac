/*
 * Keeps one shared notifier whose title is set before progress updates. Each showContentProgress
 * call rebuilds the notification and posts it under a fixed id, so it replaces the previous one,
 * and cancel removes it. Both methods return at once when App.context yields no context.
 */
package app.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lormevio.app.App
import com.lormevio.app.R

/**
 * The ongoing notification that shows the progress of the running download.
 */
class ProgressNotifier private constructor() {
    private var title: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun showContentProgress(progress: Int) {
        val context: Context = App.context.get() ?: return
        // Notification channels exist only from API 26; creating the same channel id again on each
        // update does not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "دانلود", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The maximum is 100 and the bar is determinate, so progress is a percentage: 50 shows
        // "50%" and a half-full bar. setOnlyAlertOnce keeps repeated updates from alerting again.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_white)
            .setContentTitle(title)
            .setContentText("$progress%")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, progress, false)
            .build()
        // On newer Android, notify can throw SecurityException when notifications are not
        // permitted; that update is then dropped and only its stack trace is printed.
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun cancel() {
        val context: Context = App.context.get() ?: return
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_ID = "download_channel_id"
        /**
         * Every update and cancel act on this one id, so at most one progress notification is
         * shown.
         */
        private const val NOTIFICATION_ID = 1001
        private val instance = ProgressNotifier()

        @JvmStatic
        fun getInstance(): ProgressNotifier = instance
    }
}
