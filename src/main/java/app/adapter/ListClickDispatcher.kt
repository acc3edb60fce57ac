/*
 * Turns a clicked position string back into an item and passes it to the callback. Kind 0 expects
 * a StringAdapter owner and a (String) -> Unit callback. Any other kind expects an ItemAdapter
 * owner and a (ListItem) -> Unit callback. The owner and kind must agree, or the cast throws.
 */
package app.adapter

import app.listing.ListItem
import app.adapter2.ItemAdapter as ListItemAdapter
import com.lormevio.app.libs.recycler.listener.OnItemClick

class ListClickDispatcher(
    private val owner: Any,
    private val callback: Any,
    private val kind: Int,
) : OnItemClick {
    override fun onClick(content: String) {
        when (kind) {
            0 -> {
                val adapter = owner as StringAdapter
                val itemClick = callback as (String) -> Unit
                // content must be a decimal index within adapter.items, or toInt or the list
                // lookup throws.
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
