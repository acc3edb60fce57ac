/*
 * Delegate that draws one of two row kinds in a shop list, chosen once by viewType: a best-of box
 * or a shortcut row. The model class given to ViewBinder follows the same choice, and every method
 * casts items to that class, so one instance handles one model type. Each row holds a nested list.
 * Binding submits the model's items to the nested adapter, and the diff callbacks compare rows by
 * key and by equality.
 */
package app.shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.shortcut.ShortcutSectionHolder
import app.ui.binding.HorizontalListBinding
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper
import com.lormevio.app.models.model.ShortcutModel
import com.lormevio.app.models.shop.ShopBestModel

// viewType 0 shows a best-of box, 1 a shortcut row
class ShopDelegateAdapter(
    val block: (Any?) -> Unit, val viewType: Int
) : ViewBinder<Any?, BindingViewHolder<*, *>>(
    if (viewType == 1) ShortcutModel::class.java else ShopBestModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> {
        // Any value other than 0 builds a shortcut holder.
        return when (viewType) {
            0 -> {
                ShopBestViewHolder(
                    HorizontalListItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    ),
                    block
                )
            }

            else -> {
                var binding = HorizontalListBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                ShortcutSectionHolder(binding, block)
            }
        }
    }

    override fun bindViewHolder(item: Any?, holder: BindingViewHolder<*, *>) {
        when (viewType) {
            0 -> {
                val book = item as ShopBestModel
                val bind = (holder as ShopBestViewHolder).binding
                bind.subtitle.text = book.boxName
                // If getCustomAdapter returns null, the box's items are not shown.
                // ShopBestViewHolder sets that adapter in its init block.
                ViewHelper.getCustomAdapter(bind.list)?.submitList(book.items)
            }

            else -> {
                var item = item as ShortcutModel
                var holder = holder as ShortcutSectionHolder
                ViewHelper.getCustomAdapter((holder.binding as HorizontalListBinding).recyclerView)
                    ?.submitList(item.items)
            }
        }
    }

    /**
     * Rows count as the same box when their key ids match, so a box whose content changes is
     * updated in place rather than removed and added again.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> {
                val newContact = oldItem as ShopBestModel
                val oldContact = newItem as ShopBestModel
                newContact.boxKeyId == oldContact.boxKeyId
            }

            else -> {
                val newContact = oldItem as ShortcutModel
                val oldContact = newItem as ShortcutModel
                newContact.box_key_id == oldContact.box_key_id
            }
        }

    }


    /**
     * Contents match only when the models are equal by equals, and this decides whether
     * bindViewHolder runs again for a row with the same key.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> {
                val newContact = oldItem as ShopBestModel
                val oldContact = newItem as ShopBestModel
                newContact == oldContact
            }

            else -> {
                val newContact = oldItem as ShortcutModel
                val oldContact = newItem as ShortcutModel
                newContact == oldContact
            }
        }

    }
}
