/*
 * Shows order items in a RecyclerView, loading each item's image and a count line, and reports
 * taps on a row's edit button to the caller. Each holder gets clickHandler, which maps an adapter
 * position to the entry in items before calling onItemClick. Callers fill the public items list,
 * and nothing here signals changes to the RecyclerView.
 */
package app.shop.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discount.ShopOrderItem
import app.ui.binding.CardDetailBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R

class ItemListAdapter(
    onItemClick: (ShopOrderItem) -> Unit
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    /**
     * The item is looked up when the tap happens, so it reflects items at that moment.
     */
    val clickHandler: (Int) -> Unit = { position ->
        val item = items[position]
        onItemClick(item)
    }
    val items = ArrayList<ShopOrderItem>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            Glide.with(holder.itemView)
                .asBitmap()
                .load(item.imageUrl)
                .placeholder(R.drawable.settings_icon)
                .error(R.drawable.default_icon)
                .into(icon)
            // For example, count 2 and returnCount 5 give the Persian text for "2 of 5".
            subtitle.text = "تعداد ${item.count} از ${item.returnCount}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CardDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, clickHandler)
    }

    class ItemViewHolder(
        val binding: CardDetailBinding,
        onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding) {
                // onBind never touches these two views, so they stay hidden on every row.
                ViewHelper.hide(countTxt)
                ViewHelper.hide(returnValue)
                subtitle.typeface = ViewHelper.regularTypeface
                countTxt.typeface = ViewHelper.regularTypeface
                with(ViewHelper) {
                    setDebouncedClickListener(editBtn) {
                        // NO_POSITION means the row is being removed or not yet bound, so such
                        // taps are dropped.
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) onItemClick(absoluteAdapterPosition)
                    }
                }
            }
        }
    }
}
