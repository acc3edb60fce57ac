package app.crash

import android.util.Log

/**
 * Logs an uncaught exception and hands it on to the handler that was the default before this
 * one, so the process still ends as it would without it.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CrashHandler", "Uncaught exception in thread " + thread.name, throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
