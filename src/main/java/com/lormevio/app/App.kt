/*
 * Application subclass that runs process-wide startup. On onCreate it shows a one-time welcome
 * notification and installs the crash handler. It starts two network checks of the login session
 * and purges caches at most once a week. It also locks non-game activities to portrait, forwards
 * activity pause and resume to AdTrace, and installs the default EventBus with a subscriber index.
 * The companion holds a weak application context, which ClearCacheTask reads. It also holds a
 * foreground flag that AppLifecycleListener updates from the process lifecycle.
 */
package com.lormevio.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.crash.CrashHandler
import app.api.callbacks.FeedRequests as FeedRequestsKt
import app.api.callbacks.ResponseCallback
import com.lormevio.app.data.NativeValues
import com.lormevio.app.ui.activity.GameActivity
import kotlinx.coroutines.launch
import prefs.AppPreferences
import app.dialogs.ActivityCallbacksAdapter
import app.dialogs.AudioPlayer
import app.notification.NotificationConfig
import app.notification.NotificationSender
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.coroutines.Continuation
import app.net.callback.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

@SuppressLint("SourceLockedOrientationActivity")
class App:ApplicationBase() {

    companion object {
        /**
         * Weak so the holder never keeps the Application alive; callers must handle get()
         * returning null.
         */
        lateinit var context: WeakReference<Context>

        /**
         * Starts true and is then driven by AppLifecycleListener's onStart and onStop.
         */
        var isForeground = true

    }

    /**
     * Set this early so that code running inside super.onCreate or ContentProviders can already
     * read context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = WeakReference(this)
    }

    override fun onCreate() {
        super.onCreate()

        val AppPreferences1 = AppPreferences.getInstance()


        // The flag is written before the send, so the welcome notification is queued at most once
        // per install, even if sending fails.
        if(!AppPreferences1.getBoolean("first_note")) {

            AppPreferences.getInstance().putBoolean("first_note", true)


            val notificationConfig = NotificationConfig()
            notificationConfig.title = "ستاره را متفاوت تر کنید"

            notificationConfig.body = "به خانواده ستاره های شیعه خوش آمدید. نقش خود را در این خانواده بیابید."


            // Runs off the main thread; the scope is not tied to any lifecycle.
            CoroutineScope(Dispatchers.IO).launch { NotificationSender(notificationConfig, true).send() }
        }

        context = WeakReference(this)

        // Guard keeps a repeated onCreate from wrapping or replacing an installed CrashHandler.
        if(Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

        // Cleared on every process start and again in onStop, so this acceptance never survives a
        // background trip.
        AppPreferences.getInstance().putBoolean("is_pass_accept", false)


        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())


        run {

            // The checkLogin result goes to LoginStatusHandler, which may clear the session if the
            // server reports status false.
            val userFeedExist = FeedRequestsKt.retrofit

            userFeedExist
                .create(UserApi::class.java)
                .checkLogin().enqueue(ResponseCallback(LoginStatusHandler))

        }

        run {
            // The profile is fetched only for a stored login; LoginTokenHandler then copies the
            // image into profileImage.
            if(AppPreferences.getInstance().getBoolean("is_login"))
            FeedRequestsKt.requestProfile(LoginTokenHandler)


        }


        run {

            with(AppPreferences.getInstance()) {

                // A missing "cache" key reads as 0, so on first launch diff is the full epoch time
                // and the purge runs.
                val timeExist = synchronized(this) { this.prefs.getLong("cache",0) }

                val diff = System.currentTimeMillis() - timeExist

                // 604800000 ms is 7 × 24 × 3600 × 1000, one week. The timestamp is stored before
                // the purge starts, so a failed purge still waits another week.
                if(diff > 604800000L) {

                    //save current time
                    synchronized(this) { this.prefs.edit().putLong("cache", System.currentTimeMillis()).apply() }

                    // Launched on Main because the block clears Glide's memory cache on the
                    // launching dispatcher, and Glide requires that call on the main thread.
                    CoroutineScope(Dispatchers.Main).launch(block = ClearCacheTask.block)
                }
            }


        }

        registerActivityLifecycleCallbacks(object : ActivityCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

                // GameActivity chooses its own orientation; every other activity is forced to
                // portrait both when created and when resumed.
                if (activity is GameActivity) return

                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }



            override fun onActivityPaused(activity: Activity) {
                AdTrace.onPause();
            }
            override fun onActivityResumed(activity: Activity) {
                AdTrace.onResume();


                if (activity is GameActivity) return

                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }


        })


        // Uses the key returned by NativeValues.ad() and the "sandbox" environment.
        val config = AdTraceConfig(this, NativeValues.ad(), "sandbox");
        AdTrace.onCreate(config)

        try {

            // Register the generated subscriber index and install the default instance once

            val eventBusIndexClass = SubscriberIndex()

            val eventBusBuilder = org.greenrobot.eventbus.EventBus.builder()
            eventBusBuilder.addIndex(eventBusIndexClass)

            // installDefaultEventBus throws if a default bus already exists. The catch below logs
            // that case instead of crashing startup.
            synchronized(org.greenrobot.eventbus.EventBus::class.java) {
                eventBusBuilder.installDefaultEventBus()
            }



        }catch (ex:Exception) {
            ex.printStackTrace()
        }


    }

    /**
     * Observes the whole process through ProcessLifecycleOwner, so start and stop fire when the
     * first activity becomes visible and after the last one stops.
     */
    class AppLifecycleListener : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            isForeground = true

            AudioPlayer.getInstance().play()
        }

        override fun onStop(owner: LifecycleOwner) {
            isForeground = false

            AudioPlayer.getInstance().pause()

            // Resetting on every move to the background means the acceptance must be given again
            // after returning.
            AppPreferences.getInstance()?.putBoolean("is_pass_accept", false)
        }

        override fun onCreate(owner: LifecycleOwner) {}

        override fun onResume(owner: LifecycleOwner) {}

        override fun onPause(owner: LifecycleOwner) {}

        override fun onDestroy(owner: LifecycleOwner) {}
    }

}
