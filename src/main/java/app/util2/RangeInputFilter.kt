/*
 * InputFilter that builds the text as it would read after the edit and returns "" to drop the
 * inserted characters when that number is out of range. It returns null to keep the edit as typed.
 */
package app.util2

import android.text.InputFilter
import android.text.Spanned

internal class RangeInputFilter(
    private val maxValue: Int,
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        return try {
            val candidate = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
            // A lone minus sign does not parse as an Int, so it is let through while a negative
            // value is being typed.
            if (maxValue < 0 && candidate == "-") return null
            val input = candidate.toInt()

            // A non-positive bound means the value must lie between it and zero.
            val isInvalid =
                if (maxValue > 0) input < 0 || input > maxValue
                else maxValue > input || input >= 1

            if (isInvalid) "" else null
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
