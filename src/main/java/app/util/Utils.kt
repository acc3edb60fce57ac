/*
 * Small top-level helpers: creating a ViewModel through a factory, mapping an index to Paint.Join,
 * hash arithmetic, reading an array element as a UInt, string joining, and putting four pairs into
 * a map.
 */
package app.util

import android.graphics.Paint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.UInt

fun <T : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: Class<T>,
    extras: CreationExtras
): ViewModel {
    // The result is typed as ViewModel, not T, so callers needing T must cast.
    return factory.create(modelClass)
}

// Maps a 1-based join index to its Paint.Join; 0 is not a valid index.
fun toPaintJoin(join: Int): Paint.Join? = when (join) {
    0 -> throw NullPointerException()
    1 -> Paint.Join.MITER
    2 -> Paint.Join.ROUND
    // Any value above 3 or below 0 returns null.
    3 -> Paint.Join.BEVEL
    else -> null
}

fun String.hashScaled(offset: Int, factor: Int): Int {
    // Int arithmetic wraps on overflow; for example, hashCode 10, offset 5 and factor 3 give 45.
    return (hashCode() + offset) * factor
}

fun <T> IntArray.applyToUIntElement(index: Int, function: (UInt) -> T?): T? {
    // toUInt keeps the bits, so -1 becomes 4294967295; an index out of range throws.
    return function(this[index].toUInt())
}

fun joinWithInt(prefix: String, value: Int, suffix: String): String {
    // Example: "id", 7 and "" give "id7".
    return prefix + value + suffix
}

fun concat(a: String, b: String, c: String): String {
    return a + b + c
}

fun putAllEntries(
    firstValue: Int,
    map: HashMap<String, Int>,
    firstKey: String,
    secondValue: Int,
    secondKey: String,
    thirdValue: Int,
    thirdKey: String,
    fourthValue: Int,
    fourthKey: String,
) {
    // Equal keys overwrite in order, so a key repeated last keeps fourthValue.
    map[firstKey] = firstValue
    map[secondKey] = secondValue
    map[thirdKey] = thirdValue
    map[fourthKey] = fourthValue
}
