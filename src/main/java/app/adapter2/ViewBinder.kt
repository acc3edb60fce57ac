/*
 * Base for one view type. It creates and binds holders for one model class, and as an item
 * callback it decides how items of that class diff. getItemType hashes the class name, so a given
 * class always gets the same type.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

abstract class ViewBinder<M, VH : BindingViewHolder<*, *>>(val modelClass: Class<out M>) :
    DiffUtil.ItemCallback<M>() {

    fun getItemType(): Int {
        return modelClass.name.hashCode()
    }

    abstract fun bindViewHolder(model: M, viewHolder: VH)
    abstract fun createViewHolder(parent: ViewGroup): BindingViewHolder<ViewBinding, *>
    open fun onViewAttachedToWindow(viewHolder: VH) {}
    open fun onViewDetachedFromWindow(viewHolder: VH) {}
    open fun onViewRecycled(viewHolder: VH) {}
}
