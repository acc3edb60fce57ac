package app.util.buffer

import te.d_2
import te.p_2
import te.u_2
import kotlin.text.Charsets

@JvmField
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Walks the trie of [options] over the buffered bytes and returns the index of the matching
 * option, or the longest prefix match found so far. Returns -2 instead when the data ran out
 * and [selectTruncated] is set.
 */
fun d_2.select(options: p_2, selectTruncated: Boolean): Int {
    // An empty buffer has no head segment, so nothing can match: -2 when truncation is reported,
    // otherwise -1.
    val head = s ?: return if (selectTruncated) -2 else -1

    var currentSegment: u_2? = head
    var currentPosition = head.b
    var currentLimit = head.c
    var currentData = head.a

    val trie = options.t
    var pos = 0

    // Holds the index recorded by the deepest node reached so far, returned when a later step
    // fails to match.
    var result = -1 // Best prefix match so far.

    outerLabel@ while (true) {
        // Each node starts with two entries: a negative scan length or a non-negative choice
        // count, then a prefix index where -1 means none.
        val scanOrSelect = trie[pos++]

        val possiblePrefixIndex = trie[pos++]
        if (possiblePrefixIndex != -1) {
            result = possiblePrefixIndex
        }

        // The prefix index of a node reached after the data ran out still counts, because it is
        // recorded before this check.
        if (currentSegment == null) break

        var nextStep: Int

        if (scanOrSelect < 0) {
            // Scan: every byte of the run has to match in order.
            val scanByteCount = -1 * scanOrSelect
            val trieLimit = pos + scanByteCount

            while (true) {
                // Masked to 0..255 because bytes are signed and the trie holds unsigned values.
                val scanByte = currentData[currentPosition++].toInt() and 0xff
                if (scanByte != trie[pos++]) return result // Mismatch, fall back to the prefix.

                val scanComplete = pos == trieLimit

                // The segments form a ring, so returning to the head means every buffered byte has
                // been read.
                if (currentPosition == currentLimit) {
                    currentSegment = currentSegment!!.f!!
                    currentPosition = currentSegment.b
                    currentData = currentSegment.a
                    currentLimit = currentSegment.c
                    if (currentSegment === head) {
                        // Wrapped around to the head: no more data.
                        if (!scanComplete) break@outerLabel
                        // The run completed on the last byte, so the step is still followed and
                        // the loop ends on the next node.
                        currentSegment = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[pos]
                    break
                }
            }
        } else {
            // Select: take the branch whose byte equals the next byte.
            val selectChoiceCount = scanOrSelect
            val selectByte = currentData[currentPosition++].toInt() and 0xff
            // Choice bytes sit at pos..pos+count-1 and their steps follow in the same order. With
            // 2 choices, a match at trie[pos] takes its step from trie[pos + 2].
            val selectLimit = pos + selectChoiceCount

            while (true) {
                if (pos == selectLimit) return result // No branch matched.

                if (selectByte == trie[pos]) {
                    nextStep = trie[pos + selectChoiceCount]
                    if (currentPosition == currentLimit) {
                        currentSegment = currentSegment!!.f!!
                        currentPosition = currentSegment.b
                        currentData = currentSegment.a
                        currentLimit = currentSegment.c
                        if (currentSegment === head) {
                            // Wrapped around to the head: no more data.
                            currentSegment = null
                        }
                    }
                    break
                }
                pos++
            }
        }

        // A non-negative step is an option index. A negative one is the negated trie offset of the
        // next node.
        if (nextStep >= 0) return nextStep // Full match.
        pos = -nextStep // Continue at the node this step points to.
    }

    if (selectTruncated) return -2 // Ran out of data before a full match.
    return result
}

/**
 * Reads [limit] bytes as a string and skips the line break after them. When the last of those
 * bytes is '\r', it is left out of the string and skipped together with the '\n'.
 */
fun d_2.readLineStripCr(limit: Long): String {
    var skipCount = 1L
    // The limit > 0 check keeps an empty line from looking at index -1. For "ab\r\n" with limit 3
    // the result is "ab" and 2 bytes are skipped. For "ab\n" with limit 2 it is "ab" and 1 byte.
    val result = if (limit > 0L && z(limit - 1L) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val realResult = b0(limit - 1L)
        skipCount = 2L
        realResult
    } else {
        // Read everything until '\n', then skip the '\n'.
        b0(limit)
    }
    // The skip happens after the read, so the line break is consumed only once the string is
    // taken.
    b(skipCount)

    return result
}
