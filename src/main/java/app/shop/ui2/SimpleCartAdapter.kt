/*
 * Shows order items as rows that pair a BuyView quantity control with an image, read by position
 * from the public items list. Holder buttons report "minus" or "add" with their adapter position,
 * and clickCallback maps that position to the matching entry in items before calling onItemClick.
 */
package app.shop.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.discount.ShopOrderItem
import app.ui.binding.TwoViewLinearBinding
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.ui.widget.shop.BuyView

class SimpleCartAdapter(
    private val onItemClick: (String, ShopOrderItem) -> Unit
) : RecyclerView.Adapter<SimpleCartAdapter.SimpleCartViewHolder>() {

    /**
     * Indexed directly by binding and clicks, so its contents must match what the RecyclerView was
     * last told about.
     */
    val items = ArrayList<ShopOrderItem>()

    /**
     * Ignores NO_POSITION, because indexing items with it would throw.
     */
    private val clickCallback: (String, Int) -> Unit = { tag, position ->
        if (position != RecyclerView.NO_POSITION) {
            val item = items[position]
            onItemClick(tag, item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SimpleCartViewHolder(
        val binding: TwoViewLinearBinding,
        onItemClick: (String, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.layout) {
        /**
         * The layout's firstView must be a BuyView and its secondView an ImageView; otherwise
         * these casts throw.
         */
        init {
            (binding.firstView as BuyView).setOnItemClick(object : BuyView.ItemClickListener() {
                override fun onRemove() {
                    onItemClick("minus", absoluteAdapterPosition)
                }

                override fun onAdd() {
                    onItemClick("add", absoluteAdapterPosition)
                }
            })
        }
    }

    override fun onBindViewHolder(holder: SimpleCartViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        Glide.with(holder.itemView).asBitmap().load(item.imageUrl).placeholder(R.drawable.place_holder).error(R.drawable.ic_error).into(binding.secondView as ImageView)

        (binding.firstView as BuyView).setCurrentNumber(item.count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleCartViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TwoViewLinearBinding.inflate(inflater, parent, false)

        return SimpleCartViewHolder(binding, clickCallback)
    }
}
