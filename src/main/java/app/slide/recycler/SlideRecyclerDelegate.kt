/*
 * Binds a SlideBox row that holds its own horizontal list. Each holder builds its inner
 * MultiTypeAdapter once, in its init block, and binding only submits the box's slides to that
 * adapter. Row identity and content checks decide when the outer list rebinds a box.
 */
package app.slide.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.slide.ui.SlideItemDelegate
import app.ui.binding.HorizontalListBinding
import slides.SlideBox

/** A slide box shown as one horizontal row of slides. */
class SlideRecyclerDelegate(val itemClick: (item: Any) -> Unit) :
    ViewBinder<SlideBox, SlideRecyclerDelegate.SlideRecyclerHolder>(SlideBox::class.java) {

    /**
     * The adapter is always the MultiTypeAdapter set in the holder's init. The safe cast skips the
     * submit if some other adapter has replaced it.
     */
    override fun bindViewHolder(model: SlideBox, viewHolder: SlideRecyclerHolder) {
        (viewHolder.binding.recyclerView.adapter as? MultiTypeAdapter)?.submitList(model.slideItems)
    }

    override fun createViewHolder(parent: ViewGroup): SlideRecyclerHolder =
        SlideRecyclerHolder(HorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent), itemClick)

    /**
     * Two boxes are the same row when their box_key_id values match, even if their slides differ.
     */
    override fun areItemsTheSame(oldItem: SlideBox, newItem: SlideBox): Boolean =
        oldItem.box_key_id == newItem.box_key_id

    /**
     * Contents count as unchanged only when both the slide type and the slide list are equal,
     * compared with the list's equals.
     */
    override fun areContentsTheSame(oldItem: SlideBox, newItem: SlideBox): Boolean =
        oldItem.box_slide_type == newItem.box_slide_type && oldItem.slideItems == newItem.slideItems

    class SlideRecyclerHolder(binding: HorizontalListBinding, itemClick: (item: Any) -> Unit) :
        BindingViewHolder<HorizontalListBinding, SlideBox>(binding) {

        init {
            // The slide delegate gets an empty click lambda, and item clicks are handed to the
            // adapter as itemClick instead.
            val slideItemDelegate = SlideItemDelegate {}
            val viewBinders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
            viewBinders[slideItemDelegate.modelClass] = slideItemDelegate
            // Keys are the model classes, so each slide class maps to one delegate.
            binding.recyclerView.adapter = MultiTypeAdapter(viewBinders, itemClick)
        }
    }
}
