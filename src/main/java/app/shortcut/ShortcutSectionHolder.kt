/*
 * Holds a horizontal list section. In init, its recyclerView gets its own MultiTypeAdapter with a
 * single ShortcutItemDelegate, registered under that delegate's model class. Whatever the adapter
 * passes to its callback is forwarded to block.
 */
package app.shortcut

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.binding.HorizontalListBinding
import com.lormevio.app.models.items.ShortcutItem
import com.lormevio.app.models.model.ShortcutModel

class ShortcutSectionHolder(
    binding: HorizontalListBinding,
    block: (Any) -> Unit,
) : BindingViewHolder<HorizontalListBinding, ShortcutModel>(binding) {


    init {
        val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
        val itemDelegate: ViewBinder<ShortcutItem, ShortcutItemHolder> = ShortcutItemDelegate()
        binders[itemDelegate.modelClass] = itemDelegate
        binding.recyclerView.adapter = MultiTypeAdapter(binders) { block.invoke(it) }
    }

}
