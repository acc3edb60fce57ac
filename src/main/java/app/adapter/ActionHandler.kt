package app.adapter

import app.data.Slot
import com.lormevio.app.libs.recycler.listener.OnItemClick

/**
 * Selects the tapped slot of a FilterAdapter2. source and target are cast when a tap arrives, so a
 * wrong pairing fails with ClassCastException only then.
 */
class ActionHandler(private val source: Any, private val target: Any) : OnItemClick {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(str: String) {
        val filterAdapter2: FilterAdapter2 = source as FilterAdapter2
        val onItemClick: (Slot) -> Unit = target as (Slot) -> Unit

        for (k in filterAdapter2.items) {
            k.selected = false
        }

        val oldItem: Slot = filterAdapter2.items.get(str.toInt())
        oldItem.selected = true
        filterAdapter2.items.set(str.toInt(), (oldItem))
        onItemClick.invoke(oldItem)
        filterAdapter2.notifyDataSetChanged()
    }
}
