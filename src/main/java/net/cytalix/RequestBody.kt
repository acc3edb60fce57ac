package net.cytalix

import ie.b_2
import java.nio.charset.Charset
import te.f_2

abstract class RequestBody {
    /** Returns the Content-Type header for this body. */
    abstract fun contentType(): MediaType?

    /**
     * Returns the number of bytes that will be written to `sink` in a call to [writeTo].
     * The default implementation returns -1.
     */
    open fun contentLength(): Long = -1L

    /** Writes the content of this request to `sink`. */
    abstract fun writeTo(sink: f_2)

    /**
     * Holds the caller's array, not a copy, and sends only content[offset, offset + byteCount).
     */
    private class ByteArrayRequestBody(
        private val mediaType: MediaType?,
        private val byteCount: Int,
        private val content: ByteArray,
        private val offset: Int
    ) : RequestBody() {
        override fun contentType(): MediaType? = mediaType

        // Reports byteCount, not the array size. For example, offset 2 and byteCount 3 on a
        // 10-byte array gives 3.
        override fun contentLength(): Long = byteCount.toLong()

        override fun writeTo(sink: f_2) {
            sink.f(content, offset, byteCount)
        }
    }

    companion object Factory {
        /**
         * Returns a new request body that transmits this string. If `mediaType` is
         * non-null and lacks a charset, this will use UTF-8.
         */
        @JvmStatic
        @JvmName("create")
        fun String.fromString(mediaType: MediaType?): RequestBody {
            var contentType = mediaType
            var charset: Charset = Charsets.UTF_8
            // A null media type stays null, and the text is encoded as UTF-8.
            if (contentType != null) {
                val resolved = contentType.charset(null)
                if (resolved == null) {
                    // For example, "text/plain" becomes "text/plain; charset=utf-8", so the header
                    // matches the UTF-8 bytes.
                    contentType = MediaType.parse("$contentType; charset=utf-8")
                } else {
                    charset = resolved
                }
            }
            val bytes = toByteArray(charset)
            return bytes.fromBytes(contentType, 0, bytes.size)
        }

        /** Returns a new request body that transmits the content of these bytes. */
        @JvmStatic
        @JvmName("create")
        @JvmOverloads
        fun ByteArray.fromBytes(
            mediaType: MediaType?,
            offset: Int,
            byteCount: Int
        ): RequestBody {
            b_2.c(size, offset, byteCount)
            return ByteArrayRequestBody(mediaType, byteCount, this, offset)
        }
    }
}
