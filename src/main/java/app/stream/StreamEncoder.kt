/*
 * Implements several callback and encoder interfaces at once, and each method casts the single
 * target field to the type it needs. onSuccess, onFailure and onCanceled need a CountDownLatch;
 * reportError needs an EventLogger; onComplete needs a Worker.Callback; encodeToFile needs a
 * ByteArrayPool. The constructor used decides target, so only methods matching its type work, and
 * the others throw ClassCastException. encodeToFile copies an InputStream to a file through a
 * pooled buffer and returns whether the copy finished.
 */
package app.stream

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ScopeFactory
import concurrent.ThrottleSettings
import connection.ThrottledDelegate
import encoding.Encoder
import encoding.Options
import measurement.ErrorEventListener
import measurement.EventGuard
import measurement.EventLogger
import overlay.OverlayHolder
import pool.ByteArrayPool
import tasks.CancelListener
import tasks.CompleteListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.Task
import work.Worker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CountDownLatch

/**
 * Shared encoder and callback that acts on the object held in [target].
 */
class StreamEncoder : Encoder, ErrorEventListener, SuccessListener, FailureListener, CancelListener, OverlayHolder,
    CompleteListener {
    /**
     * A public field for Java callers, and it may be replaced after construction.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    constructor() {
        target = ThrottledDelegate(ThrottleSettings)
    }

    constructor(view: View) {
        target = view.overlay
    }

    // The parameter is not used.
    constructor(marker: ScopeFactory?) {
        // Count of one: the first of onSuccess, onFailure or onCanceled releases waiters, and
        // later countDown calls have no effect.
        target = CountDownLatch(1)
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun reportError(name: String?, bundle: Bundle?) {
        // Only a null or empty name reaches the logEvent call under origin "auto" and event
        // "_err".
        if (!TextUtils.isEmpty(name)) {
            EventGuard.check()
            throw NullPointerException()
        }
        (target as EventLogger).logEvent("auto", "_err", bundle)
    }

    override fun onComplete(task: Task) {
        (target as Worker.Callback).onDone()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Encodes an InputStream by reading all of its data into an output stream.
     */
    override fun encodeToFile(source: Any?, file: File, options: Options): Boolean {
        val data = source as InputStream
        var success = false
        // The array is handed back to the pool in finally on every path.
        val buffer = (target as ByteArrayPool)[65536, ByteArray::class.java]
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            // Reads until the stream returns -1; the source stream is not closed here.
            var read = data.read(buffer)
            while (read != -1) {
                os.write(buffer, 0, read)
                read = data.read(buffer)
            }
            // Closing inside try means a failed flush counts as failure; the second close in
            // finally then has no effect.
            os.close()
            success = true
        } catch (e: IOException) {
            // Logs only when debug logging is enabled for TAG.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                if (os != null) {
                    os.close()
                }
            } catch (e: IOException) {
                // Do nothing.
            }
            (target as ByteArrayPool).put(buffer)
        }
        return success
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    companion object {
        private const val TAG = "StreamEncoder"
    }
}
