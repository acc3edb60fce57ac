/*
 * Gathers shared helpers for readers and writers: bounds checks, byte comparison, binary search
 * over a sorted prefix, array sizing, null-tolerant equality and a handler wrapper that folds
 * failures into one exception. Instances implement Closer, CountSource and Callback: count reads
 * from ConfigStore, close does nothing and openHttpConnection issues a GET. The companion exposes
 * fixed empty arrays and two shared instances as static fields. Nothing is mutated between calls,
 * so the helpers need no call order.
 */
package app.common

import app.config.ConfigStore
import app.errors.UndeliveredElementException
import app.flags.CountFlags
import app.flags.CountSource
import app.io.Closer
import app.net.ConnectionResult
import app.support.Callback
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

open class IoUtil : Closer, CountSource, Callback {
    override fun count(): Any {
        CountFlags.current
        // Takes the count from the store's current value, narrows it to Int and returns it boxed
        // as Any.
        return ConfigStore.instance.get().count().toInt()
    }

    override fun close() {
    }

    /** Opens a GET connection to [uri]. */
    @Throws(IOException::class)
    open fun openHttpConnection(uri: String): ConnectionResult {
        // A malformed uri throws MalformedURLException, which is an IOException. A URL whose
        // connection is not an HttpURLConnection makes the cast throw.
        val connection =
            URL(uri).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // The caller receives the connected connection wrapped in ConnectionResult and is
        // responsible for it from here on.
        connection.connect()
        return ConnectionResult(connection)
    }

    companion object {
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmField
        val DEFAULT = IoUtil()

        @JvmField
        val ALTERNATE = IoUtil()

        @JvmStatic
        fun rangeEquals(
            a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int
        ): Boolean {
            // No bounds check is made, so ranges past either array throw
            // ArrayIndexOutOfBoundsException. A byteCount of 0 returns true.
            for (i in 0 until byteCount) {
                if (a[aOffset + i] != b[bOffset + i]) {
                    return false
                }
            }
            return true
        }

        /** Returns the index of [value], or the inverted insertion point when it is absent. */
        @JvmStatic
        fun binarySearch(array: IntArray, size: Int, value: Int): Int {
            // Only the first size entries are searched, and they must be ascending. For [2, 5, 9],
            // size 3 and value 6: mid 1 moves lo to 2, mid 2 moves hi to 1, so the result is
            // inv(2) = -3.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                // An unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
                val mid = (lo + hi) ushr 1
                val midVal = array[mid]
                if (midVal < value) {
                    lo = mid + 1
                } else if (midVal > value) {
                    hi = mid - 1
                } else {
                    return mid
                }
            }
            return lo.inv()
        }

        /** Returns the index of [value], or the inverted insertion point when it is absent. */
        @JvmStatic
        fun binarySearch(array: LongArray, size: Int, value: Long): Int {
            // Same search as the IntArray version, with the same sorted-prefix precondition.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val midVal = array[mid]
                if (midVal < value) {
                    lo = mid + 1
                } else if (midVal > value) {
                    hi = mid - 1
                } else {
                    return mid
                }
            }
            return lo.inv()
        }

        @JvmStatic
        fun callUndeliveredElementHandler(
            handler: (Any?) -> Unit,
            element: Any?,
            undeliveredException: UndeliveredElementException?
        ): UndeliveredElementException? {
            try {
                // On success the incoming exception is returned unchanged, which may be null, so
                // callers can thread the result through several elements.
                handler(element)
            } catch (e: Throwable) {
                // A new exception is started when none exists yet, or when the existing one
                // already wraps this same throwable. Otherwise the failure is attached to the
                // existing one as suppressed.
                if (undeliveredException == null || undeliveredException.cause === e) {
                    return UndeliveredElementException("Exception in undelivered element handler for $element", e)
                }
                undeliveredException.addSuppressed(e)
            }
            return undeliveredException
        }

        @JvmStatic
        fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
            // (offset or count) is negative if either value is. Subtracting instead of adding
            // avoids overflow: size 10, offset 4, count 7 gives 6 < 7 and throws.
            if (offset or count < 0 || offset > arrayLength || arrayLength - offset < count) {
                throw ArrayIndexOutOfBoundsException("size=" + arrayLength + " offset=" + offset + " byteCount=" + count)
            }
        }

        @JvmStatic
        fun equal(a: Any?, b: Any?): Boolean {
            // Two nulls compare equal through ===. A null a with a non-null b is false.
            return a === b || a != null && a.equals(b)
        }

        @JvmStatic
        fun idealIntArraySize(need: Int): Int {
            // Rounds the byte total up to the first value of 2^i - 12, for i from 4 to 31. For
            // need 10: 40 bytes exceeds 4 and 20 and fits 52, so the result is 13. Totals beyond
            // every candidate stay unchanged.
            var bytes = need * 4
            for (i in 4 until 32) {
                val size = (1 shl i) - 12
                if (bytes <= size) {
                    bytes = size
                    break
                }
            }
            return bytes / 4
        }

        @JvmStatic
        fun idealLongArraySize(need: Int): Int {
            // Same rounding with 8 bytes per slot. For need 3: 24 bytes rounds to 52, and 52 / 8
            // gives 6.
            var bytes = need * 8
            for (i in 4 until 32) {
                val size = (1 shl i) - 12
                if (bytes <= size) {
                    bytes = size
                    break
                }
            }
            return bytes / 8
        }
    }

    open fun isOpaque(): Boolean {
        // Returns true only for instances that are ProductItem.
        return if (this is ProductItem) {
            true
        } else false
    }

    open fun moveTo(i: Float, bitmap: Float, width: Float, directions: MovieDirections) {
        // Adds a segment to (i, 0); bitmap and width do not affect the path.
        directions.lineTo(i, 0f)
    }
}
