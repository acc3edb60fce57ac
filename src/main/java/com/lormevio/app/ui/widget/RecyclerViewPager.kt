/*
 * A horizontal RecyclerView that snaps to one item per page through PagerSnapHelper and records
 * the snapped position. getCurrentItem and pause use that position to reach the current
 * MediaAdapter2 item and its view holder.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.lormevio.app.libs.recycler.snap.SnapPagerScrollListener
import app.ui.adapter.MediaAdapter2

class RecyclerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        isNestedScrollingEnabled = false

        val snapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(
            SnapPagerScrollListener(
                snapHelper,
                object : SnapPagerScrollListener.OnChangeListener {
                    override fun onSnapped(position: Int) {
                        // Set only by the snap listener, so it stays 0 until the first snap.
                        currentPosition = position
                    }
                })
        )

    }

    var currentPosition = 0
        private set

    fun getCurrentItem(): String? {
        // Returns null when the adapter is missing or not a MediaAdapter2, and "" when the
        // position is past the item count. Otherwise it returns the URL from mediaUrls, or null
        // when that list is null.
        val mediaAdapter = adapter as? MediaAdapter2 ?: return null
        if (currentPosition >= mediaAdapter.itemCount)
            return ""
        return mediaAdapter.mediaUrls?.get(currentPosition)
    }

    /**
     * Does nothing unless the holder at currentPosition is currently attached and is a
     * MediaViewHolder.
     */
    fun pause() {
        (findViewHolderForAdapterPosition(
            currentPosition
        ) as? MediaAdapter2.MediaViewHolder)?.binding?.bottomView?.pause()
    }

}
