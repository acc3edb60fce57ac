package app.dispatch

import android.app.Activity
import android.os.Build
import app.result.ResultHandler
import app.ui.binding.FestivalDetailFragment
import com.google.gson.internal.CoroutineUtils

/**
 * Runs one of three actions on the main thread, chosen by type: 0 recreates an Activity, 1
 * refreshes a FestivalDetailFragment's rate count, any other value calls handleResult(null).
 */
class RecreateTask(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
        0 -> {
            val activity = target as Activity
            // A finishing activity is left alone, so nothing is rebuilt while it is being
            // destroyed.
            if (!activity.isFinishing) {
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate()
                } else {
                    // Below API 28 the activity is relaunched through its activity thread; recreate() is the fallback
                    var ok = false
                    // The relaunch path is only tried when the needed reflective handles are
                    // present; otherwise ok stays false and plain recreate() runs.
                    if ((!SessionViewHolder.isRelaunchSupported() || SessionViewHolder.relaunchMethod != null) &&
                        (SessionViewHolder.handleMethodAlt != null || SessionViewHolder.handleMethod != null)
                    ) {
                        try {
                            val token = SessionViewHolder.tokenField.get(activity)
                            // A null token or activity thread skips the relaunch, so the final
                            // recreate() still runs.
                            if (token != null) {
                                val at = SessionViewHolder.activityField.get(activity)
                                if (at != null) {
                                    val app = activity.application
                                    val callbacks = SessionViewHolder.LifecycleCallbacks(activity)
                                    // The callbacks are registered before the relaunch so they see
                                    // the new instance's lifecycle events.
                                    app.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = SessionViewHolder.mainHandler
                                    handler.post(ResumeAttempt(callbacks, token))
                                    try {
                                        if (SessionViewHolder.isRelaunchSupported()) {
                                            // The arguments are passed positionally, so their
                                            // order and count must match relaunchMethod's
                                            // parameters.
                                            SessionViewHolder.relaunchMethod.invoke(
                                                at,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } catch (t: Throwable) {
                                        // On failure the callbacks are still unregistered, then
                                        // the error is rethrown so the outer catch clears ok and
                                        // falls back to recreate().
                                        SessionViewHolder.mainHandler.post(
                                            UnregisterCallbacks(
                                                app,
                                                callbacks
                                            )
                                        )
                                        throw t
                                    }
                                    // Unregistering is posted, not done inline, so it runs after
                                    // the ResumeAttempt posted above.
                                    handler.post(UnregisterCallbacks(app, callbacks))
                                    ok = true
                                }
                            }
                        } catch (e: Throwable) {
                            ok = false
                        }
                    }
                    if (!ok) {
                        activity.recreate()
                    }
                }
            }
        }

        1 -> {
            val fragment = target as FestivalDetailFragment
            fragment.wishlistCount.setText(CoroutineUtils.formatCount(fragment.faveIcon.rateCount))
        }

        else -> (target as ResultHandler).handleResult(null)
        }
    }
}
