/*
 * Wraps a grid row's binding and, once per holder, gives its RecyclerView a MultiTypeAdapter that
 * routes the delegate's modelClass to SlideItemDelegate and forwards block.
 */
package ui.slide

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.binding.DualGridListBinding
import com.lormevio.app.models.model.slide.SlideModelGrid

class SlideGridHolder(
    binding: DualGridListBinding,
    block: (Any) -> Unit
) : BindingViewHolder<DualGridListBinding, SlideModelGrid>(binding) {

    init {
        // A fresh delegate per holder, so itemHeight is recomputed for each grid row.
        val slideItemDelegate = SlideItemDelegate()

        val delegateList = mutableMapOf<Class<*>, ViewBinder<*, *>>(
            slideItemDelegate.modelClass to slideItemDelegate,
        )

        // An adapter already present is kept rather than replaced.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter =
                MultiTypeAdapter(delegateList, block)
        }
    }
}
