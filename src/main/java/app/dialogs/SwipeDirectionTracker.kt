/*
 * Stops a RecyclerView drag when the gesture runs mostly across the list's only scroll axis. One
 * instance must be added to the same list as both touch listener and scroll listener. Touch
 * interception records where the tracked pointer started and how far it moved. The scroll-state
 * callback reads those offsets when the list goes from idle to dragging. It never intercepts, so
 * touches still reach the list.
 */
package app.dialogs

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class SwipeDirectionTracker : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * -1 means no pointer yet; findPointerIndex then gives a negative index and move events are
     * skipped.
     */
    private var activePointerId = -1
    /**
     * Last scroll state seen (0 idle, 1 dragging), written only in onScrollStateChanged.
     */
    private var scrollState = 0
    private var initialX = 0
    private var initialY = 0
    private var deltaX = 0
    private var deltaY = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = when (e.actionMasked) {
        // ACTION_DOWN: the first finger is tracked; adding 0.5 before truncating rounds, so 12.6
        // becomes 13.
        0 -> {
            activePointerId = e.getPointerId(0)
            initialX = (e.x + 0.5f).toInt()
            initialY = (e.y + 0.5f).toInt()
            false
        }
        // ACTION_POINTER_DOWN: the new finger takes over and resets the start point.
        5 -> {
            val index = e.actionIndex
            activePointerId = e.getPointerId(index)
            initialX = (e.getX(index) + 0.5f).toInt()
            initialY = (e.getY(index) + 0.5f).toInt()
            false
        }
        // ACTION_MOVE: offsets change only while not dragging, so they hold the direction at drag
        // start.
        2 -> {
            val findPointerIndex = e.findPointerIndex(activePointerId)
            if (findPointerIndex >= 0 && scrollState != 1) {
                val x = (e.getX(findPointerIndex) + 0.5f).toInt()
                val y = (e.getY(findPointerIndex) + 0.5f).toInt()
                deltaX = x - initialX
                deltaY = y - initialY
            }
            false
        }
        else -> false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        if (oldState == 0 && newState == 1) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager == null) { return }
            val canScrollHorizontally = layoutManager.canScrollHorizontally()
            val canScrollVertically = layoutManager.canScrollVertically()
            // Stop the scroll when the drag goes across the list's only scroll direction
            if (canScrollHorizontally != canScrollVertically &&
                ((canScrollHorizontally && Math.abs(deltaY) > Math.abs(deltaX)) ||
                 (canScrollVertically && Math.abs(deltaX) > Math.abs(deltaY)))
            ) {
                // For example, a horizontal list with deltaX 5 and deltaY -20 gives 20 > 5, so the
                // drag is stopped.
                recyclerView.stopScroll()
            }
        }
    }
}
