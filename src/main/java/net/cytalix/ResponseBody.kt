package net.cytalix

import ie.b_2
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import te.g_2

abstract class ResponseBody : Closeable {
    /** Returns the Content-Type header for this body. */
    abstract fun contentType(): MediaType?

    /** Returns the number of bytes in this body. */
    abstract fun contentLength(): Long

    /** Returns the source this body is read from. */
    abstract fun source(): g_2

    /**
     * Reads the whole body as a string, decoded with the charset of its content type or UTF-8,
     * and closes the source.
     */
    fun string(): String {
        // use closes the source even if decoding throws, so one call consumes the body.
        source().use { source ->
            val charset = contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            return source.T(b_2.s(source, charset))
        }
    }

    private var reader: SourceReader? = null

    override fun close() {
        b_2.d(source())
    }

    private class SourceReader(
        private val source: g_2,
        private val charset: Charset
    ) : Reader() {
        private var closed = false
        private var delegate: InputStreamReader? = null

        @Throws(IOException::class)
        override fun read(cbuf: CharArray, offset: Int, length: Int): Int {
            if (closed) throw IOException("Stream closed")
            // Created on the first read, so a reader closed before any read never builds one.
            val readers = delegate ?: InputStreamReader(
                source.W(),
                b_2.s(source, charset)
            ).also { delegate = it }
            return readers.read(cbuf, offset, length)
        }

        @Throws(IOException::class)
        override fun close() {
            closed = true
            // Closes the delegate if one was built, otherwise the source directly.
            delegate?.close() ?: source.close()
        }
    }
}
