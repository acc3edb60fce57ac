/*
 * Drives paging and the page counter for SliderFragment. While the list scrolls right, it calls
 * onReady once the last item is fully visible, unless reachedEnd or loading is set. When scrolling
 * stops, it shows the one-based first visible position against totalPages.
 */
package app.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SliderBinding

internal class SliderScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: SliderFragment,
    private val binding: SliderBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (dx > 0) {
            // Scrolling right
            val lastVisible = (recyclerView.layoutManager as LinearLayoutManager?)!!
                .findLastCompletelyVisibleItemPosition()

            // NO_POSITION is excluded so that a list with no laid-out items does not count as
            // being at the end; with 20 items, the end is position 19.
            val atEnd = lastVisible != RecyclerView.NO_POSITION &&
                    lastVisible == (recyclerView.adapter!!.itemCount - 1)

            if (atEnd && !fragment.reachedEnd && !fragment.loading) {
                fragment.onReady()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val position = layoutManager.findFirstVisibleItemPosition()

            // One is added because positions are zero-based, so the first photo shows as 1.
            fragment.currentPosition = position + 1

            binding.counterText.text =
                "${fragment.currentPosition}/${fragment.totalPages}"
        }
    }
}
