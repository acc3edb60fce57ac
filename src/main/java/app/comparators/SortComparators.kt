/*
 * Orders values of one of three kinds, chosen by the constructor's kind code: byte arrays,
 * ResolveInfo entries for installed apps, or Ints. Each call casts both arguments to that kind's
 * type, so passing any other type throws ClassCastException. The companion holds one ready
 * instance per kind.
 */
package app.comparators

import android.content.pm.ResolveInfo
import com.google.common.collect.ComparisonChain

class SortComparators(private val kind:Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val result = when(kind) {
            0 -> {
                val b1 = o1 as ByteArray
                val b2 = o2 as ByteArray
                // Shorter arrays sort first. Arrays of equal length compare at the first byte that
                // differs, as signed values: [1,-2] against [1,5] gives -2 - 5 = -7. Arrays with
                // no differing byte give 0.
                if (b1.size == b2.size) {
                    b1.indices.firstNotNullOfOrNull { i ->
                        if (b1[i] != b2[i]) {
                            b1[i].toInt() - b2[i]
                        } else null
                    } ?: 0
                } else b1.size - b2.size
            }
            1 -> {
                val info = o1 as ResolveInfo

                val info2 = o2 as ResolveInfo

                val packageName = info.activityInfo.packageName
                val packageName2 = info2.activityInfo.packageName
                // The second app counts as a media app if any of these words occurs anywhere in
                // its package name. The first app is checked against the same four words below.
                val media2 = listOf("photo", "gallery", "album", "media").any { packageName2.contains(it) }

                // A media app sorts before any other app; two media apps, or two others, are equal.
                if ((packageName.contains("photo")) or
                    (packageName.contains("gallery")) or
                    (packageName.contains("album")) or
                    (packageName.contains("media"))) (if (media2) 0 else -1) else (if (media2) 1 else 0)
            }
            else -> {
                val integer=o1 as Int
                val integer1=o2 as Int
                integer.compareTo(integer1)
            }
        }
        return result
    }

    companion object {
        val byteArrays=SortComparators(0)
        val mediaAppsFirst=SortComparators(1)
        /**
         * Any code other than 0 or 1 falls to the Int branch, so 3 acts like any other such code.
         */
        val integers=SortComparators(3)
    }
}
