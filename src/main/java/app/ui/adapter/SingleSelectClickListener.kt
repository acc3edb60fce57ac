/*
 * Applies a tap from SelectionAdapter as a single selection. It clears isSelected on every item,
 * marks the item at the tapped index, redraws all rows and sends that item's value to the
 * adapter's selectionListener. With singleSelect false, a tap changes nothing.
 */
package app.ui.adapter

import com.lormevio.app.libs.recycler.listener.OnItemClick

class SingleSelectClickListener : OnItemClick {

    private val target: Any
    private val singleSelect: Boolean

    constructor(singleSelect: Boolean, adapter: SelectionAdapter) {
        this.singleSelect = singleSelect
        this.target = adapter
    }

    override fun onClick(item: String) {
        val adapter = target as SelectionAdapter
        if (singleSelect) {
            // Unselect previously selected item
            val previouslySelected = adapter.items.firstOrNull { it.isSelected }
            previouslySelected?.isSelected = false

            for (i in adapter.items.indices) {
                val currentItem = adapter.items[i]
                currentItem.isSelected = false
                adapter.items[i] = currentItem
            }

            // Select the current item
            val index = item.toInt()
            val selectedItem = adapter.items[index]
            selectedItem.isSelected = true
            adapter.items[index] = selectedItem
            // The whole list is redrawn because both the old and the new selected rows change.
            adapter.notifyDataSetChanged()

            adapter.selectionListener?.onSelected(selectedItem.value)
        }
    }
}
