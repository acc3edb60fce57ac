/*
 * Waits via MiscUtils.delay(300), then puts the button's progress text back to its fixed label and
 * re-enables it.
 */
package app.detail

import app.coroutines.MiscUtils
import com.lormevio.app.ui.widget.ProgressButton

suspend fun resetButtonState(binding: ProgressButton) {
    MiscUtils.delay(300)
    binding.setProgressText("دانلود")
    binding.isEnabled = true
}
