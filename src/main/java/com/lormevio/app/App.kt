package com.lormevio.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.d0_2
import androidx.lifecycle.g_2
import androidx.lifecycle.s_2
import app.crash.CrashHandler
import app.api.callbacks.FeedRequestsKt
import app.api.callbacks.ResponseCallback
import com.lormevio.app.data.NativeValues
import com.lormevio.app.ui.activity.GameActivity
import com.google.gson.internal.c_2
import d4.AppPreferences
import app.dialogs.ActivityLifecycleAdapter
import app.dialogs.ForegroundTracker
import app.notification.NotificationConfig
import app.notification.NotificationSender
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.coroutines.Continuation
import app.net.callback.UserApi
import zd.a0_2
import zd.h0_2
import zd.y_2

@SuppressLint("SourceLockedOrientationActivity")
class App:ApplicationBase() {

    companion object {
        lateinit var context: WeakReference<Context>

        var isForeground = true

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Held weakly so the companion never pins the Application. Readers call get() and must
        // handle a cleared reference.
        context = WeakReference(this)
    }

    override fun onCreate() {
        super.onCreate()

        val AppPreferences1 = AppPreferences.getInstance()


        // The flag is written before the notification is launched, so the welcome message is
        // queued only on the first start that finds it unset, even if sending later fails.
        if(!AppPreferences1.getBoolean("first_note")) {

            AppPreferences.getInstance().putBoolean("first_note", true)


            val notificationConfig = NotificationConfig()
            notificationConfig.title = "ستاره را متفاوت تر کنید"

            notificationConfig.body = "به خانواده ستاره های شیعه خوش آمدید. نقش خود را در این خانواده بیابید."


            c_2.D(androidx.databinding.a_2.d(h0_2.b), null, 0, NotificationSender(notificationConfig, true, null), 3)
        }

        a0_2.s = this

        // The handler is installed only when the current default is not already a CrashHandler, so
        // one never wraps another.
        if(Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

        // Every process start resets pass acceptance. AppLifecycleListener resets it again
        // whenever the app goes to the background.
        AppPreferences.getInstance().putBoolean("is_pass_accept", false)


        d0_2.A.x.a(AppLifecycleListener())


        run {

            val userFeedExist = FeedRequestsKt.apiClient

            userFeedExist
                .create(UserApi::class.java)
                .checkLogin().enqueue(ResponseCallback(LoginStatusHandler))

        }

        run {
            // This runs alongside checkLogin above. Both are asynchronous, and LoginStatusHandler
            // may remove is_login after this profile request has started.
            if(AppPreferences.getInstance().getBoolean("is_login"))
            FeedRequestsKt.requestProfile(LoginTokenHandler)


        }


        run {

            with(AppPreferences.getInstance()) {

                val timeExist = synchronized(this) { this.prefs.getLong("cache",0) }

                val diff = System.currentTimeMillis() - timeExist

                // 604800000 ms is 7 × 24 × 3600 × 1000, or 7 days. A missing stamp reads as 0, so
                // a fresh install always clears once.
                if(diff > 604800000L) {

                    //save current time
                    synchronized(this) { this.prefs.edit().putLong("cache", System.currentTimeMillis()).apply() }

                    c_2.D(androidx.databinding.a_2.d(ee.n_2.a), null, 0, ClearCacheTask.block as Function2<y_2, Continuation<Unit>, Any?>, 3)
                }
            }


        }

        registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

                // GameActivity keeps its own orientation. Every other activity is forced to
                // portrait on both create and resume.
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


        val config = AdTraceConfig(this, NativeValues.ad(), "sandbox");
        AdTrace.onCreate(config)

        try {

            // Register the generated subscriber index and install the default instance once

            val eventBusIndexClass = SubscriberIndex()

            val eventBusBuilder = ve.c_2()
            if (eventBusBuilder.b == null) {
                eventBusBuilder.b = ArrayList()
            }
            eventBusBuilder.b.add(eventBusIndexClass)

            synchronized(ve.b_2::class.java) {
                // A second install throws here. The catch below only logs it, so the first default
                // instance stays in place.
                if (ve.b_2.r != null) {
                    throw ve.d_2("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.")
                }
                ve.b_2.r = ve.b_2(eventBusBuilder)
            }



        }catch (ex:Exception) {
            ex.printStackTrace()
        }


    }

    class AppLifecycleListener : g_2 {
        override fun c(owner: s_2) {
            isForeground = true

            ForegroundTracker.getInstance().resume()
        }

        override fun g(owner: s_2) {
            isForeground = false

            ForegroundTracker.getInstance().pause()

            // Going to the background revokes pass acceptance.
            AppPreferences.getInstance()?.putBoolean("is_pass_accept", false)
        }

        override fun a() {}

        override fun d() {}

        override fun e() {}

        override fun f() {}
    }

}
