/*
 * Sends an optional in-memory byte array as an OkHttp request body labelled image/jpg; a null
 * array goes out as an empty body of length zero.
 */
package app.media

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ByteArrayRequestBody(val data: ByteArray?) : RequestBody() {
    override fun contentLength(): Long = data?.size?.toLong() ?: 0L

    override fun contentType(): MediaType {
        return "image/jpg".toMediaType()
    }


    override fun writeTo(sink: BufferedSink) {
        if (data != null) {
            sink.write(data)
        }
    }
}
