/*
 * Adapts one of two row kinds to a ViewBinder: type 0 handles ShopRowItem product rows and any
 * other type handles ShopTagItem filter rows. Every callback branches on type the same way, so
 * diffing, holder creation and binding all expect each item to match the adapter's type.
 * areItemsTheSame compares keys, areContentsTheSame compares whole items, createViewHolder
 * inflates and sizes the row view, and bindViewHolder hands the model to that inflated view.
 */
package adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.filter.holder.FilterItemViewHolder
import app.filter.items.ShopRowItem
import app.filter.items.ShopTagItem
import app.ui.binding.FilterItemBinding
import app.ui.binding.ProductItemBinding
import app.util2.ViewHelper

/**
 * The class passed to ViewBinder is ShopTagItem only when type is 1; every other type passes
 * ShopRowItem.
 */
class ItemAdapter(val type: Int) : ViewBinder<Any, BindingViewHolder<*, *>>(if (type == 1) ShopTagItem::class.java else ShopRowItem::class.java) {
    /**
     * Identity check for diffing: rows match on id and tags match on tagId, so an edited item that
     * keeps its key counts as the same entry. An item of the other kind throws ClassCastException
     * at the cast.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                val o = oldItem as ShopRowItem
                val n = newItem as ShopRowItem
                o.id == n.id
            }

            else -> {
                val o = oldItem as ShopTagItem
                val n = newItem as ShopTagItem
                o.tagId == n.tagId
            }
        }
    }

    /**
     * Content check uses the items' equals; when it returns false for a matched pair, the row is
     * bound again.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                val o = oldItem as ShopRowItem
                val n = newItem as ShopRowItem
                o == n
            }

            else -> {
                val o = oldItem as ShopTagItem
                val n = newItem as ShopTagItem
                o == n
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> {
        return when (type) {
            0 -> {
                val binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                // Product rows get a fixed width and height from ViewHelper and are centered, with
                // smallGap margins on the left and right only, set as FrameLayout params.
                binding.itemView.layoutParams = FrameLayout.LayoutParams(ViewHelper.dialogMaxWidth, ViewHelper.panelHeight).apply {
                    gravity = Gravity.CENTER
                    setMargins(ViewHelper.smallGap, 0, ViewHelper.smallGap, 0)
                }
                ItemViewHolder(binding)
            }

            else -> {
                val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                // Filter rows fill the parent's width and wrap their height, with the same
                // centering and side margins.
                binding.rootView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                    setMargins(ViewHelper.smallGap, 0, ViewHelper.smallGap, 0)
                }
                FilterItemViewHolder(binding)
            }
        }
    }

    /**
     * Both the holder and the model are cast by type, so a holder or item of the other kind throws
     * ClassCastException.
     */
    override fun bindViewHolder(model: Any, viewHolder: BindingViewHolder<*, *>) {
        when (type) {
            0 -> (viewHolder as ItemViewHolder).binding.itemView.bindProduct(model as ShopRowItem)
            else -> (viewHolder as FilterItemViewHolder).binding.shopFilterItem.bindFilter(model as ShopTagItem, true)
        }
    }
}
