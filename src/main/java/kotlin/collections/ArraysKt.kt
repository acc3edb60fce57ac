/*
 * Thin wrappers that forward to the standard array functions copyInto, fill and joinTo, published
 * under the multifile facade AppArraysKt.
 */
@file:JvmName("AppArraysKt")
@file:JvmMultifileClass

package kotlin.collections

/**
 * Copies source from startIndex up to endIndex to the start of destination and returns
 * destination; copyInto throws IndexOutOfBoundsException if the range or the target does not fit.
 */
fun a(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int): ByteArray {
    val dest = destination
    val src = source
    return src.copyInto(dest, 0, startIndex, endIndex)
}

fun b(source: Array<Any?>, destination: Array<Any?>, offset: Int, startIndex: Int, endIndex: Int, mask: Int): Array<Any?> {
    val dest = destination
    val src = source
    // set bits of mask choose the default offset, start and end instead of the given ones
    val destinationOffset = if ((mask and 2) != 0) 0 else offset
    val fromIndex = if ((mask and 4) != 0) 0 else startIndex
    val toIndex = if ((mask and 8) != 0) src.size else endIndex
    return src.copyInto(dest, destinationOffset, fromIndex, toIndex)
}

fun c(array: Array<Any?>, element: Any?) {
    array.fill(element)
}

fun d(array: Array<Any?>, appendable: Appendable, transform: Function1<Any?, CharSequence>?): Appendable {
    // Elements are appended between "<" and ">" with joinTo's default ", " separator; a null
    // transform appends each element's string form.
    return array.joinTo(buffer = appendable, prefix = "<", postfix = ">", transform = transform)
}
