/*
 * Holds one row that contains a nested list of session tiles. Its init maps SessionItemDelegate by
 * its model class, bolds the title and subtitle, and gives the list a MultiTypeAdapter built from
 * that map, which forwards each item callback to callback.
 */
package app.ui.session

import android.graphics.Typeface
import androidx.viewbinding.ViewBinding
import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.data2.SessionModel
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper

class SessionListViewHolder(
    binding: HorizontalListItemBinding,
    callback: (Any) -> Unit
) : BindingViewHolder<HorizontalListItemBinding, SessionModel>(binding) {
    init {
        val binders = mutableMapOf<Class<out Any>, ViewBinder<out Any, out BindingViewHolder<out ViewBinding, out Any>>>()
        val delegate = SessionItemDelegate()
        binders.put(delegate.modelClass, delegate)

        val src = binding.subtitle
        src.setTypeface(
            ViewHelper.boldTypeface,
            Typeface.BOLD
        )

        binding.title.setTypeface(
            ViewHelper.boldTypeface,
            Typeface.BOLD
        )

        // An adapter is created only when the list has none, so an existing adapter and its
        // callback stay in place.
        binding.list.adapter?.let {
            // already set
        } ?: run {
            binding.list.adapter = MultiTypeAdapter(binders) {
                callback.invoke(it)
            }
        }
    }

}
