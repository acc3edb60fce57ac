package app.adapter

import app.events.ListenerRegistry
import app.media.MediaData
import app.playback.PlayerListener
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.models.items.RowItem

/**
 * The kind picks the listener role. Owner and callback must match the casts in each branch, or a
 * ClassCastException is thrown.
 */
class RowClickDispatcher(
    private val owner: Any,
    private val callback: Any,
    private val kind: Int,
) : OnItemClick, ListenerRegistry.EventListener {
    /**
     * Kind 1 reports a seek. Other kinds need owner to be an EventSource and callback to be
     * MediaData.
     */
    override fun invoke(listener: Any) = when (kind) {
        1 -> {
            val player = listener as PlayerListener
            player.onSeekProcessed()
        }
        else -> {
            val source = owner as PlayerListener.EventSource
            val data = callback as MediaData
            (listener as PlayerListener).onMediaItemTransition(source, data)
        }
    }

    /**
     * Ignores kind: owner is always a RowItemAdapter, callback a (RowItem) -> Unit, and content a
     * decimal index.
     */
    override fun onClick(content: String) {
        val adapter = owner as RowItemAdapter
        val itemClick = callback as (RowItem) -> Unit
        itemClick(adapter.items[content.toString().toInt()] as RowItem)
    }
}
