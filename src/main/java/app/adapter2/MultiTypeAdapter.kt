/*
 * Shows a list of mixed model objects in a RecyclerView, handing each item to the ViewBinder
 * registered for its class. Binders come from the constructor map or from register, and are
 * indexed two ways: by model class, for view types and diffing, and by view type, for creating,
 * binding and lifecycle calls. A click resolves the holder's current position to its item and
 * passes that item to onItemClick.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.util2.ViewHelper
import androidx.viewbinding.ViewBinding

class MultiTypeAdapter(
    binders: Map<Class<*>, ViewBinder<*, *>>,
    private val onItemClick: (item: Any) -> Unit,
) : ListAdapter<Any, BindingViewHolder<ViewBinding, *>>(
    BinderDiffCallback(binders as Map<Class<*>, ViewBinder<Any, BindingViewHolder<ViewBinding, *>>>)
) {

    // Each binder is used only for items of its own model class.
    @Suppress("UNCHECKED_CAST")
    private val viewBinders = binders as Map<Class<*>, ViewBinder<Any, BindingViewHolder<ViewBinding, *>>>

    /**
     * Maps each view type, which is the hash from getItemType, to its binder. It is filled in init
     * and by register.
     */
    private val binderMap = mutableMapOf<Int, ViewBinder<Any, BindingViewHolder<ViewBinding, *>>>()

    init {
        viewBinders.forEach {
            binderMap[it.value.getItemType()] = it.value
        }
    }

    private val itemClickHandler: (position: Int) -> Unit = {
        try {
            // getItem throws for a position outside the list, such as NO_POSITION (-1) after the
            // holder's item was removed. The exception is printed and the click is dropped.
            onItemClick(getItem(it))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getBinderForType(viewType: Int): ViewBinder<Any, BindingViewHolder<ViewBinding, *>> {
        // getValue throws NoSuchElementException when no binder has this view type.
        return binderMap.getValue(viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // Looks the binder up by the item's exact runtime class, so a subclass without its own
        // binder throws.
        return viewBinders.getValue(getItem(position).javaClass).getItemType()
    }

    override fun onBindViewHolder(holderBinding: BindingViewHolder<ViewBinding, *>, position: Int) {
        val binder = getBinderForType(getItemViewType(position))
        binder.bindViewHolder(
            getItem(holderBinding.absoluteAdapterPosition),
            holderBinding
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding, *> {
        val binder = getBinderForType(viewType)
        val createdViewHolder =
            binder.createViewHolder(parent)
        val itemView = createdViewHolder.itemView
        ViewHelper.setDebouncedClickListener(itemView) {
            // The position is read at click time, so a holder rebound to another item reports the
            // new item.
            itemClickHandler(createdViewHolder.absoluteAdapterPosition)
        }
        // Each direct child gets the same listener, so clicking it also reaches onItemClick.
        // Deeper descendants get no listener.
        if (itemView is ViewGroup) {
            (0 until itemView.childCount).forEach {
                ViewHelper.setDebouncedClickListener(itemView.getChildAt(it)) {
                    itemClickHandler(createdViewHolder.absoluteAdapterPosition)
                }
            }
        }
        return createdViewHolder
    }

    override fun onViewAttachedToWindow(holderBinding: BindingViewHolder<ViewBinding, *>) {
        val viewBinder = getBinderForType(holderBinding.itemViewType)
        viewBinder.onViewAttachedToWindow(holderBinding)
        super.onViewAttachedToWindow(holderBinding)
    }

    override fun onViewDetachedFromWindow(holderBinding: BindingViewHolder<ViewBinding, *>) {
        val viewBinder = getBinderForType(holderBinding.itemViewType)
        viewBinder.onViewDetachedFromWindow(holderBinding)
        super.onViewDetachedFromWindow(holderBinding)
    }

    override fun onViewRecycled(holderBinding: BindingViewHolder<ViewBinding, *>) {
        val viewBinder = getBinderForType(holderBinding.itemViewType)
        viewBinder.onViewRecycled(holderBinding)
        super.onViewRecycled(holderBinding)
    }

    /** An adapter without binders or a click action; [register] adds the binders. */
    constructor() : this(LinkedHashMap<Class<*>, ViewBinder<*, *>>(), {})

    /** Adds [binder] for its model class; used on adapters made by the no-argument constructor. */
    @Suppress("UNCHECKED_CAST")
    fun register(binder: ViewBinder<*, *>): MultiTypeAdapter = apply {
        binder as ViewBinder<Any, BindingViewHolder<ViewBinding, *>>
        // viewBinders is the map given to the constructor, which the diff callback shares.
        (viewBinders as MutableMap<Class<*>, ViewBinder<Any, BindingViewHolder<ViewBinding, *>>>)[binder.modelClass] = binder
        binderMap[binder.getItemType()] = binder
    }

    override fun submitList(list: List<Any>?) {
        // The copy makes every submission a new list instance, so ListAdapter diffs it even when
        // the caller resubmits the same list after changing it.
        super.submitList(list?.toMutableList())
    }
}
