/*
 * Holds one best-item section: the constructor bolds the title and subtitle, hides the icon, and
 * gives the nested list its own MultiTypeAdapter, which renders RowItem entries through
 * RowItemDelegate.
 */
package app.home

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper
import com.lormevio.app.models.model.cover.BestModel

class BestViewHolder(binding: HorizontalListItemBinding, block: (Any) -> Unit) :
    BindingViewHolder<HorizontalListItemBinding, BestModel>(binding) {
    init {
        val mapper = mutableMapOf<Class<out Any>, ViewBinder<*, *>>()
        val rowItemType = RowItemDelegate()
        mapper[rowItemType.modelClass] = rowItemType
        binding.run {
            title.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            subtitle.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            ViewHelper.hide(icon)
            // The nested adapter picks a binder by the item's class from mapper, and each value it
            // passes to its callback is forwarded unchanged to block.
            list.adapter = MultiTypeAdapter(mapper) { block(it) }
        }
    }
}
