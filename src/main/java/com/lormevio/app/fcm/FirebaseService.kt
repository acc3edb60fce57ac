/*
 * Receives push messages and hands their data payload to a background NotifyTask through
 * WorkManager, so the messaging callback only builds and enqueues a request. A token refresh only
 * looks up the messaging instance and reads its token.
 */
package com.lormevio.app.fcm

import androidx.work.Data
import androidx.work.ExistingWorkPolicy.KEEP
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lormevio.app.App
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.NotificationActions

class FirebaseService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val input = Data.Builder()
            input.putAll(remoteMessage.data as Map<String, Any?>)
            val work = OneTimeWorkRequestBuilder<NotifyTask>()
                .setInputData(input.build()).run { build() }

            // Under KEEP, a new message is dropped while earlier unique work with the same name is
            // still pending or running; a null context makes !! throw, which the catch only logs.
            WorkManager.getInstance(App.context.get()!!).beginUniqueWork(NotificationActions.NOTIFY_ACTION, KEEP, work).enqueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        // Requests the current token from FirebaseMessaging
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance()
        }
        messaging.token
    }
}
