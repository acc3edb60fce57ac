/*
 * Regroups edited text with separator between groups. Each step advances by separator.length +
 * groupSize - 1, so with the defaults "ABCDEFGHIJ" becomes "ABCD-EFGH-IJ".
 */
package app.dialogs

import android.text.Editable
import android.text.TextWatcher

class SeparatorTextWatcher : TextWatcher {

  var separator = "-"
  var groupSize = 5

  fun insertSeparators(source: String): String {
    // All separators are removed first, including any the user typed, so the grouping is rebuilt
    // from the raw characters.
    var result = source.replace(separator, "")
    var end = groupSize

    // Each inserted separator shifts the following positions
    while (result.length >= end) {
      val index = end - 1
      result = result.substring(0, index) + separator + result.substring(index)
      end += separator.length + groupSize - 1
    }

    return result
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    val source = s?.toString() ?: return

    // replace fires this watcher again. The second pass finds the text already formatted, so the
    // comparison stops the loop.
    if (insertSeparators(source) != source)
      s.replace(0, source.length, insertSeparators(source))
  }
}
