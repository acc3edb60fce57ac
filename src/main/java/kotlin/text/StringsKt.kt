/*
 * One-line extensions forwarding to standard kotlin.text functions under the multifile facade
 * AppStringsKt. Several fix an argument such as a delimiter, suffix, pad character or compared
 * word. Those taking a mask swap in the default start index when bit 2 is set.
 */
@file:JvmName("AppStringsKt")
@file:JvmMultifileClass

package kotlin.text

/**
 * For "a.b.c" this gives "c"; unlike B, a string without a dot yields the supplied default instead
 * of the whole string.
 */
public fun String.A(): String {
    return substringAfterLast('.', "")
}
/**
 * Without a dot the whole string is returned, so "file" stays "file".
 */
public fun String.B(): String {
   return this.substringAfterLast( '.')
}
/**
 * Drops the last dot and what follows: "a.b.c" becomes "a.b"; without a dot the whole string comes
 * back.
 */
fun String.C() : String{
  return substringBeforeLast(".")
}
/**
 * Uses the default margin prefix "|": leading whitespace up to it is stripped on each line, and a
 * blank first or last line is dropped.
 */
fun String.D(): String {
    return trimMargin()
}
@SinceKotlin("1.2")
public fun CharSequence.a(): List<String> {
    return this.chunked(4)
}
@SinceKotlin("1.4")
public fun CharArray.b(offset: Int): String {
    return this.concatToString(startIndex = offset, endIndex = 8)
}
public fun CharSequence.c(char: Char): Boolean {
    return this.contains(char)
}
public fun CharSequence.d(text: CharSequence): Boolean {
    return this.contains(text)
}
/**
 * Drops only the first character: "xabc" gives "abc".
 */
public fun String.e(): String {
    return this.drop(n = 1)
}
public fun CharSequence.f(text: Char): Boolean {
    return this.endsWith(char = text)
}
public fun String.g(text: String): Boolean {
    return this.endsWith(suffix = text)
}
public fun String.h(text: String): Boolean {
    // "ABC".h("abc") is true, while i compares exactly and returns false for the same pair.
    return this.equals(other = text, ignoreCase = true)
}
public fun String.i(text: String): Boolean {
    return this.equals(other = text, ignoreCase = false)
}
/**
 * With mask 2 and startIndex 5, the search starts at 0.
 */
public fun CharSequence.j(char: Char, startIndex: Int, mask: Int): Int {
    // bit 2 of mask chooses the default start index
    return this.indexOf(char = char, startIndex = if ((mask and 2) != 0) 0 else startIndex)
}
public fun CharSequence.k(text: String): Int {
    return this.indexOf(text)
}
/**
 * With bit 2 set, the backward search starts at lastIndex and covers the whole text.
 */
public fun CharSequence.l(char: Char, startIndex: Int, mask: Int): Int {
    // bit 2 of mask chooses the default start index, the last index
    return this.lastIndexOf(char = char, startIndex = if ((mask and 2) != 0) lastIndex else startIndex)
}
public fun CharSequence.m(text: String): Int {
    return this.lastIndexOf(text)
}
/**
 * Left-pads with '0' up to length: "7".n(3) gives "007", and a string already that long is
 * returned as is.
 */
public fun String.n(length: Int): String {
    return this.padStart(length = length, padChar = '0')
}
/**
 * Case-insensitively compares length characters from thisOffset with the start of "Infinity"; the
 * result is false if either range runs past its string.
 */
public fun String.o(thisOffset: Int, length: Int): Boolean {
    return this.regionMatches(thisOffset = thisOffset, other = "Infinity", otherOffset = 0, length = length, ignoreCase = true)
}
/**
 * Removes a trailing "Client" only when present: "ApiClient" gives "Api".
 */
public fun String.p(): String {
    return this.removeSuffix(suffix = "Client")
}
public fun String.q(oldChar: Char, newChar: Char): String {
    return this.replace(oldChar = oldChar, newChar = newChar)
}
public fun String.r(text: String, replacement: String): String {
    return this.replace(oldValue = text, newValue = replacement)
}
/**
 * Any listed char splits: "a,b;c".s(',', ';') gives a, b, c.
 */
public fun CharSequence.s(vararg chars: Char): List<String> {
    return this.split(*chars)
}
public fun CharSequence.t(vararg strings: String): List<String> {
    return this.split(*strings)
}
/**
 * Ignores case and checks the prefix at startIndex rather than at 0.
 */
public fun String.u(prefix: String, startIndex: Int): Boolean {
    return this.startsWith(prefix = prefix, startIndex = startIndex, ignoreCase = true)
}
public fun CharSequence.v(): Boolean {
    return this.startsWith(char = '-')
}
public fun String.w(prefix: String): Boolean {
    return this.startsWith(prefix = prefix)
}
public fun String.x(prefix: String, startIndex: Int): Boolean {
    return this.startsWith(prefix = prefix, startIndex = startIndex)
}
/**
 * Returns the part after the first '$', so "Outer$Inner$X" gives "Inner$X"; with no '$' the whole
 * string is returned.
 */
public fun String.y(): String {
    return this.substringAfter(delimiter = '$')
}
/**
 * Splits at the first occurrence of substring; if it is absent, the whole string is returned.
 */
public fun String.z(substring : String): String {
    return this.substringAfter(delimiter = substring)
}
