/*
 * Looks up the RowItem at the clicked index in a RowItemAdapter and passes it to the callback.
 * `kind` is not read.
 */
package app.adapter

import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.models.items.RowItem

class RowClickDispatcher(
    private val owner: Any,
    private val callback: Any,
    private val kind: Int,
) : OnItemClick {
    override fun onClick(content: String) {
        val adapter = owner as RowItemAdapter
        val itemClick = callback as (RowItem) -> Unit
        itemClick(adapter.items[content.toString().toInt()] as RowItem)
    }
}
