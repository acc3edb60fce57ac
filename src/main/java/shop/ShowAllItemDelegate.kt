/*
 * Adapter delegate for ShowAllItem rows. It inflates the view_show_all layout, sizes it and
 * centers it with ViewHelper dimensions, and wraps it in a ShowAllViewHolder. Binding adds no
 * data. For diffing, items with equal ids count as the same row, and equal objects count as
 * unchanged content.
 */
package shop

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.ui.binding.ShowAllBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.models.shop.items.ShowAllItem

class ShowAllItemDelegate : ViewBinder<Any, BindingViewHolder<*, *>>(ShowAllItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_show_all, parent, false)

        val binding = ShowAllBinding.bind(view)

        // Width and height come from ViewHelper in place of the inflated layout's own params, and
        // only the left and right margins are set.
        val lp = FrameLayout.LayoutParams(
            ViewHelper.dialogMaxWidth,
            ViewHelper.panelHeight
        )
        lp.gravity = Gravity.CENTER
        lp.setMargins(
            ViewHelper.smallGap,
            0,
            ViewHelper.smallGap,
            0
        )
        binding.root.layoutParams = lp

        return ShowAllViewHolder(binding)
    }

    override fun bindViewHolder(
        model: Any,
        viewHolder: BindingViewHolder<*, *>
    ) {
        // These casts throw ClassCastException if the delegate is handed any other model or holder
        // type.
        val item = model as ShowAllItem
        val vh = viewHolder as ShowAllViewHolder
        // The "show all" tile has no item-specific content to bind.
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ShowAllItem).id == (newItem as ShowAllItem).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ShowAllItem) == (newItem as ShowAllItem)
    }
}
