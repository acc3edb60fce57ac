/*
 * Lets DiffUtil compare items of mixed types by passing each comparison to the ViewBinder
 * registered for the item's class. An item whose class has no binder always counts as different.
 */
package app.adapter2

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

class BinderDiffCallback(private val binders: Map<Class<*>, ViewBinder<Any, BindingViewHolder<ViewBinding, *>>>) :
    DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return binders[oldItem.javaClass]?.areContentsTheSame(oldItem, newItem) ?: false
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Items of different classes never match.
        if (oldItem::class != newItem::class) {
            return false
        }
        return binders[oldItem::class.java]?.areItemsTheSame(oldItem, newItem) ?: false
    }
}
