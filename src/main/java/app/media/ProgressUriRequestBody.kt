/*
 * Streams a Uri's bytes as an application/octet-stream request body and posts a progress callback
 * to the main thread after every chunk is written. The length is worked out the same way as for
 * the content-Uri body: stat size, or -1 when no descriptor opens. Each ProgressRunnable receives
 * this body and the IntRef holding the chunk length.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.upload.TotalSizeHolder
import com.lormevio.app.libs.recycler.animator.animators.ProgressRunnable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import kotlin.jvm.internal.Ref

class ProgressUriRequestBody(
    val contentResolver: ContentResolver,
    val contentUri: Uri,
    val uploadManager: TotalSizeHolder,
    val uploadListener: () -> Unit
) : RequestBody() {

    val bufferSize: Int = 2048

    override fun contentLength(): Long {
        contentResolver.openFileDescriptor(contentUri, "r")?.use { return it.statSize }
        return -1
    }

    override fun contentType(): MediaType? {
        return "application/octet-stream".toMediaType()
    }


    override fun writeTo(sink: BufferedSink) {
        val stream = contentResolver.openInputStream(contentUri);

        val buffer = ByteArray(bufferSize)

        // Bound to the main looper so the posted runnables run on the UI thread, whatever thread
        // writeTo runs on.
        val mainHandler = Handler(Looper.getMainLooper())

        stream.use {
            // A null stream gives 0 and an end-of-stream read gives -1, so in both cases the loop
            // ends without writing anything.
            val len = Ref.IntRef().also { it.element = stream?.read(buffer) ?: 0 }
            while (len.element > 0) {
                sink.write(buffer, 0, len.element)
                // Progress is reported on the main thread after each written chunk
                mainHandler.post(ProgressRunnable(this, len, 1))
                len.element = stream?.read(buffer) ?: 0
            }
        }
    }
}
