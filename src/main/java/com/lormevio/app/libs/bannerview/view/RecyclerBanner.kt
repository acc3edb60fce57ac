/*
 * Shows items as a horizontal, page-snapping carousel that moves one page on each timer tick and
 * wraps from the last page to the first. A touch pauses the timer until the finger lifts, and a
 * long swipe past either end jumps to the other end. The indicator and timer run only when more
 * than one item exists at attach time.
 */
package com.lormevio.app.libs.bannerview.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.lormevio.app.libs.bannerview.utils.CounterTimer
import com.lormevio.app.libs.bannerview.utils.LinePagerIndicatorDecoration
import kotlin.math.abs
import app.util2.ViewHelper.removeAllItemDecorations

class RecyclerBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.recyclerview.widget.RecyclerView(context, attrs, defStyle), CounterTimer.OnTimerListener {

    private var downX = 0F
    private var currentX = 0F
    private val mTimer = CounterTimer(5000)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        mTimer.setListener(this)
        mTimer.start()
        PagerSnapHelper().attachToRecyclerView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if ((adapter?.itemCount ?: 0) > 1) {
            addItemDecoration(LinePagerIndicatorDecoration())
            mTimer.start()
        } else {
            removeAllItemDecorations()
            mTimer.pause()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing decorations here keeps a later attach from stacking a second indicator on the
        // first.
        removeAllItemDecorations()
        mTimer.pause()
    }

    private fun checkForReEnd() {
        val count = adapter?.itemCount ?: 0
        // Elvis binds tighter than ==, so a missing layout manager counts as page 0; with 5 items
        // on page 0 this jumps to 4.
        if (count > 1 && (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0 == 0)
            scrollToPosition(count - 1)
    }

    private fun checkForRestart() {
        val count = adapter?.itemCount ?: 0
        if (count > 1 && (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0 >= count - 1)
            scrollToPosition(0)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                mTimer.pause()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                currentX = event!!.x
                // Only moves over 100 px count: leftward on the last page wraps to 0, rightward on
                // the first page wraps to the end.
                if (abs(currentX - downX) > 100) {
                    if (currentX < downX) checkForRestart()
                    else checkForReEnd()
                }
                mTimer.start()
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTick() {
        val count = adapter?.itemCount ?: 0
        // One item or none stops the timer; with 3 items ticks go 0, 1, 2 smoothly, then page 2
        // jumps to 0 unanimated, and with no fully visible item the position is -1, so the target
        // is 0.
        if (count <= 1) pause()
        else if ((layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0 >= count - 1
        ) scrollToPosition(0)
        else smoothScrollToPosition(
            ((layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0) + 1
        )
    }

    fun pause() {
        mTimer.pause()
    }

}
