/*
 * Streams the bytes behind an Android Uri into an OkHttp request body without loading them all
 * into memory. The length is the file descriptor's stat size, or -1 when no descriptor opens,
 * which OkHttp treats as unknown. writeTo copies the input stream to the sink in fixed-size
 * chunks.
 */
package app.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.lormevio.app.App
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.util.Locale

class ContentUriRequestBody(
    val contentResolver: ContentResolver,
    val contentUri: Uri
) : RequestBody() {

    val bufferSize: Int = 2048

    // Content URIs are typed by the resolver, anything else by its file extension
    override fun contentType(): MediaType? {
        // Uses the resolver from the app-wide context rather than the constructor's, and throws if
        // get() returns null.
        val contentResolver = (App.context.get()!! as Context).contentResolver

        val mimeType = if (contentUri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            contentResolver.getType(contentUri)
                ?: return null
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(contentUri.toString())
            // Lowercasing with Locale.US lets an upper-case extension such as JPG match the lookup
            // table regardless of device locale.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase(Locale.US))
                ?: return null
        }
        return mimeType.toMediaType()
    }


    override fun contentLength(): Long {
        contentResolver.openFileDescriptor(contentUri, "r")?.use { return it.statSize }
        return -1
    }

    override fun writeTo(sink: BufferedSink) {
        val stream = contentResolver.openInputStream(contentUri);

        val buffer = ByteArray(bufferSize)
        var length: Int
        stream.use {
            while (true) {
                // A null stream breaks out at once and nothing is written; read returns -1 at end
                // of stream, which the next check ends on.
                length = it?.read(buffer) ?: break
                if (length <= 0) break
                sink.write(buffer, 0, length)
            }
        }
    }
}
