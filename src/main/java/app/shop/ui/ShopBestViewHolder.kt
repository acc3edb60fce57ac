/*
 * View holder for a best-of box: a bold title and subtitle, a hidden icon, and a nested list whose
 * adapter picks a binder by the model's class.
 */
package app.shop.ui

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.adapters2.SessionAdapter
import shop.ShowAllItemDelegate
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper
import com.lormevio.app.models.shop.ShopBestModel

class ShopBestViewHolder(
    binding: HorizontalListItemBinding,
    onClick: (Any?) -> Unit
    ) : BindingViewHolder<HorizontalListItemBinding, ShopBestModel>(binding) {

    init {
        // Binders are keyed by modelClass, so a second binder with the same class replaces the
        // first, and every click in the nested list is forwarded to onClick.
        val binders: MutableMap<Class<*>, ViewBinder<*, *>> = mutableMapOf()
        SessionAdapter(1).apply {
            binders[modelClass] = this
        }
        ShowAllItemDelegate().apply {
            binders[modelClass] = this
        }
        binding.subtitle.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        binding.title.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        ViewHelper.hide(binding.icon)
        binding.list.adapter = MultiTypeAdapter(binders) { onClick(it) }
    }

}
