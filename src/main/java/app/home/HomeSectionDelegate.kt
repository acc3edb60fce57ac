/*
 * Adapts one kind of home-screen section for a multi-type list, and the kind is chosen by the type
 * value given at construction. The constructor hands the matching model class to ViewBinder.
 * createViewHolder inflates a binding and wraps it in the matching holder, and bindViewHolder
 * fills that holder, so it must receive a holder this same delegate created. Each section's items
 * are submitted to the nested adapter inside the holder, and block is passed into every holder.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.shortcut.ShortcutSectionHolder as SquareShortcutViewHolder
import app.ui.binding.HorizontalListBinding
import app.ui.binding.HorizontalListItemBinding
import app.ui.binding.ShopRecyclerBinding
import app.ui.shop.CategoryViewHolder
import app.util2.ViewHelper
import com.lormevio.app.models.model.SquareShortcutModel
import com.lormevio.app.models.model.cover.BestModel
import com.lormevio.app.models.shop.CategoryModel

// type 1 binds category rows, type 2 square shortcuts, any other value best-item rows
class HomeSectionDelegate(private val block: (Any) -> Unit, private val type: Int) :
    ViewBinder<Any, BindingViewHolder<out ViewBinding, Any>>(
        when (type) {
            1 -> CategoryModel::class.java
            2 -> SquareShortcutModel::class.java
            else -> BestModel::class.java
        }
    ) {
    // Content equality uses the models' equals, so a section with the same key but a changed title
    // or item list is rebound.
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as BestModel) == newItem as BestModel
            1 -> (oldItem as CategoryModel) == newItem as CategoryModel
            else -> (oldItem as SquareShortcutModel) == newItem as SquareShortcutModel
        }
    }

    // Identity is the section's box key id, so a section that keeps its key is treated as the same
    // item and is not removed and reinserted.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as BestModel).box_key_id == (newItem as BestModel).box_key_id
            1 -> (oldItem as CategoryModel).boxKeyId == (newItem as CategoryModel).boxKeyId
            else -> (oldItem as SquareShortcutModel).box_key_id == (newItem as SquareShortcutModel).box_key_id
        }
    }

    // Both the model and the holder's binding are cast by type, so a holder created for a
    // different type throws ClassCastException.
    override fun bindViewHolder(
        model: Any,
        viewHolder: BindingViewHolder<out ViewBinding, Any>
    ) {
        when (type) {
            0 -> {
                (viewHolder as BestViewHolder).binding.run {
                    val itemModel = model as BestModel
                    title.text = itemModel.box_name
                    // If the list has no custom adapter, the ?. call skips the submit and no items
                    // are shown.
                    ViewHelper.getCustomAdapter(list)?.submitList(itemModel.items)
                }
            }
            1 -> {
                val itemModel = model as CategoryModel
                (viewHolder.binding as ShopRecyclerBinding).run {
                    shopRecyclerView.setTitle(itemModel.boxName)
                    shopRecyclerView.getAdapter()?.submitList(itemModel.items)
                }
            }
            else -> {
                (viewHolder.binding as HorizontalListBinding).run {
                    ViewHelper.getCustomAdapter(recyclerView)?.submitList((model as SquareShortcutModel).items)
                }
            }
        }

    }

    // Views are inflated with attachToRoot false because the RecyclerView attaches them itself.
    // The unchecked cast lets holders with different binding types share one return type.
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<out ViewBinding, Any> {
        when (type) {
            0 -> {
                return BestViewHolder(
                    HorizontalListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), block
                ) as BindingViewHolder<out ViewBinding, Any>
            }
            1 -> {
                return CategoryViewHolder(
                    ShopRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), block
                ) as BindingViewHolder<out ViewBinding, Any>
            }
            else -> {
                return SquareShortcutViewHolder(
                    HorizontalListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), block
                ) as BindingViewHolder<out ViewBinding, Any>
            }
        }

    }
}
