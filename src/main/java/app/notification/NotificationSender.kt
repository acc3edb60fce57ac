/*
 * Builds and posts one notification from a NotificationConfig. send picks the tap target in order:
 * the config's link when it has text, then the first-launch activity, then the splash activity. It
 * wraps that target in a PendingIntent, and uses a big-picture style when background has text and
 * a big-text style otherwise. The current time, truncated to Int, serves as both the request code
 * and the notification id.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lormevio.app.App
import com.lormevio.app.ui.activity.FirstNotificationActivity
import com.lormevio.app.ui.activity.SplashActivity
import com.google.gson.internal.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationSender(
    private val config: NotificationConfig,
    private val fromFirstLaunch: Boolean,
) {
    suspend fun send()  {
        // Because one value serves as both the PendingIntent request code and the notify id, sends
        // made in different milliseconds get separate entries.
        val rand = System.currentTimeMillis().toInt()
        val context: Context = App.context.get()!!
        // The channel is set up before the builder below targets push_channel_id.
        NotificationChannels.createNotificationChannel()
        val activityIntent = when {
            // A link with text takes precedence over fromFirstLaunch.
            CoroutineUtils.hasText(config.link) -> (config.link?.let { CoroutineUtils.resolveUrl(it) }?.let { CoroutineUtils.urlIntent(it) })
            fromFirstLaunch -> Intent(context, FirstNotificationActivity::class.java)
            else -> Intent(context, SplashActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP brings an existing splash instance forward instead of
                // stacking a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }

        val resultPendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            rand,
            activityIntent,
            when {
                // From API 31, a mutability flag is required; CANCEL_CURRENT discards an earlier
                // pending intent with the same request code.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else -> PendingIntent.FLAG_CANCEL_CURRENT
            }
        )

        val icon = com.lormevio.app.R.drawable.logo_white

        val notificationBuilder = NotificationCompat.Builder(context, "push_channel_id")
            .apply {
                setSmallIcon(icon)
                setColor(Color.parseColor("#99b7ff"))
                setContentTitle(config.title)
                setShowWhen(false)
                setContentIntent(resultPendingIntent)
                setAutoCancel(true)
                setContentText(config.body)
                when {
                    // If loading the bitmap throws, the error is only printed, and the
                    // notification goes out without any style.
                    config.background.let { CoroutineUtils.hasText(it) } -> try {
                        val pictureStyle = NotificationCompat.BigPictureStyle().run {
                            setBigContentTitle(config.title)
                            bigPicture(CoroutineUtils.loadBitmap(config.background))
                        }
                        setStyle(pictureStyle)
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                    else -> {
                        val style = NotificationCompat.BigTextStyle().run {
                            bigText(config.body)
                            setBigContentTitle(config.title)
                        }
                        setStyle(style)
                    }
                }
            }
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // Post the notification on the main thread
        withContext(Dispatchers.Main) {
            // The notification is posted on the main dispatcher, after the builder has been fully
            // configured off it.
            NotificationManagerCompat.from(context).notify(rand, notificationBuilder.build())
        }
    }
}
