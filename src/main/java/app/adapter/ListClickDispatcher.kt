package app.adapter

import app.listing.ListItem
import app.events.ListenerRegistry
import app.lists.ListItemAdapter
import app.playback.PlayerListener
import app.video.VideoDimensions
import com.lormevio.app.libs.recycler.listener.OnItemClick

/**
 * The kind picks the role. Owner and callback must match the casts in that kind's branch, or a
 * ClassCastException is thrown.
 */
class ListClickDispatcher(
    private val owner: Any,
    private val callback: Any,
    private val kind: Int,
) : OnItemClick, ListenerRegistry.EventListener {
    /**
     * Kind 2 reports loading through both callbacks and kind 3 reports play-when-ready. Other
     * kinds need callback to be VideoDimensions and report the size change before the dimensions
     * change.
     */
    override fun invoke(listener: Any) = when (kind) {
        2 -> {
            val player = listener as PlayerListener
            player.onLoadingChanged()
            player.onIsLoadingChanged()
        }
        3 -> {
            val player = listener as PlayerListener
            player.onPlayWhenReadyChanged()
        }
        else -> {
            val size = callback as VideoDimensions
            val player = listener as PlayerListener
            player.onVideoSizeChanged(size)
            val width = size.width
            player.onVideoDimensionsChanged()
        }
    }

    /**
     * content is a decimal index. Kind 0 reads StringAdapter items, and every other kind reads
     * ListItemAdapter items.
     */
    override fun onClick(content: String) {
        when (kind) {
            0 -> {
                val adapter = owner as StringAdapter
                val itemClick = callback as (String) -> Unit
                itemClick(adapter.items[content.toString().toInt()])
            }
            else -> {
                val adapter = owner as ListItemAdapter
                val clickItem = callback as (ListItem) -> Unit
                clickItem(adapter.items[content.toString().toInt()])
            }
        }
    }
}
