package app.media

import net.cytalix.MediaType
import net.cytalix.RequestBody
import net.io.BufferedSink

class ByteArrayRequestBody(val data: ByteArray?) : RequestBody() {
    /**
     * A null array sends an empty body and reports a length of 0.
     */
    override fun contentLength(): Long = data?.size?.toLong() ?: 0L

    override fun contentType(): MediaType {
        return MediaType.get("image/jpg")
    }


    override fun writeTo(sink: BufferedSink) {
        if (data != null) {
            sink.write(data)
        }
    }
}
