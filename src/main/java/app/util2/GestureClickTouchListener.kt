/*
 * Passes every touch event to a GestureDetector and, when the detector reports the event as
 * handled, performs a click on the parent of the given view group.
 */
package app.util2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class GestureClickTouchListener(
    private val gestureDetector: GestureDetector,
    private val view: ViewGroup,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(event)) {
            (view.parent as ViewGroup).performClick()
        }
        // Returning false leaves the event for the touched view to handle as usual.
        return false
    }
}
