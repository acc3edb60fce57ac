/*
 * Holds one promotion section: a bold title and subtitle over a horizontal list whose inner
 * adapter draws RowItem entries through RowItemDelegate and passes each tapped item to block.
 */
package app.ui.list

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper
import com.lormevio.app.models.model.cover.PromotionModel

class PromotionViewHolder(binding: HorizontalListItemBinding, private val block: (Any) -> Unit) :
        BindingViewHolder<HorizontalListItemBinding, PromotionModel>(binding) {

    /**
     * The binder map has a single entry, keyed by the delegate's own model class, so this inner
     * list can only render RowItem entries.
     */
    private val adapter = MultiTypeAdapter(
        mutableMapOf<Class<*>, ViewBinder<*, *>>().apply {
            RowItemDelegate().run {
                set(modelClass, this)
            }
        },
    ) { item -> block.invoke(item) }

    init {
        with(binding) {
            subtitle.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            title.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            list.adapter = adapter
        }
    }
}
