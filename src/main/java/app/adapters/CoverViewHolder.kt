/*
 * Gives each cover row's inner list its own MultiTypeAdapter, which picks CoverInfoAdapter or
 * RowAdapter by model class. Clicks on inner items are passed to onItemClick.
 */
package app.adapters

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.binding.HorizontalGridBinding
import com.lormevio.app.models.model.cover.CoverModel

class CoverViewHolder(
    binding: HorizontalGridBinding,
    val onItemClick: (Any) -> Unit
) : BindingViewHolder<HorizontalGridBinding, CoverModel>(binding) {
    init {
        val viewBinders = mutableMapOf<Class<*>, ViewBinder<*, *>>()

        // Binders are keyed by modelClass, so a later binder with the same class would replace an
        // earlier one.
        CoverInfoAdapter(0).let { viewBinders[it.modelClass] = it }
        RowAdapter().let { viewBinders[it.modelClass] = it }

        binding.recyclerView.adapter = MultiTypeAdapter(viewBinders) {
            onItemClick(it)
        }
    }
}
