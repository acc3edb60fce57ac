/*
 * Turns a push payload stored as work input into a NotificationConfig and starts sending it on an
 * IO coroutine.
 */
package com.lormevio.app.fcm

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.launch
import app.notification.NotificationConfig
import app.notification.NotificationSender
import kotlinx.coroutines.Dispatchers

class NotifyTask(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            val data = inputData.keyValueMap
            // Empty input builds nothing, and a missing key or non-string value leaves that field
            // null through the safe casts.
            if (data.isNotEmpty()) NotificationConfig().apply {
                title = data["title"] as? String
                body = data["body"] as? String
                background = data["background"] as? String
                link = data["link"] as? String
                // Launches the notification job for this config
                CoroutineScope(Dispatchers.IO).launch { NotificationSender(this@apply, false).send() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is returned on every path, even after an exception, without waiting for the
        // launched send.
        return Result.success()
    }
}
