/*
 * Click listener that ignores clicks arriving within intervalMillis of the last accepted one,
 * timed with elapsedRealtime.
 */
package app.util2

import android.os.SystemClock
import android.view.View

internal class DebouncedClickListener(
    private val intervalMillis: Long,
    private val action: () -> Unit,
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMillis) {
            return
        }
        action.invoke()
        // The time is read after the action returns, so a slow action pushes the next allowed
        // click later.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
