package com.lormevio.app.fcm

import android.content.Context
import androidx.databinding.a_2
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.internal.c_2
import app.notification.NotificationConfig
import app.notification.NotificationSender
import zd.h0_2

class NotifyTask(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            val data = inputData.keyValueMap
            // An empty payload shows nothing. A missing or non-string field stays null instead of
            // failing.
            if (data.isNotEmpty()) NotificationConfig().apply {
                title = data["title"] as? String
                body = data["body"] as? String
                background = data["background"] as? String
                link = data["link"] as? String
                // Launches the notification job for this config
                c_2.D(a_2.d(h0_2.b), null, 0, NotificationSender(this, false, null), 3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is returned even after an exception, so WorkManager never retries a failed
        // notification.
        return Result.success()
    }
}
