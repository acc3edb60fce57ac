/*
 * Lists Group.Item values as square text tiles and reports taps by position. The list is kept by
 * reference, not copied, and the click handler may be null, in which case taps do nothing.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.ui.binding.SquareItemBinding
import app.data.Group
import app.util2.ViewHelper

class SimpleTextAdapter(
    val items: ArrayList<Group.Item>,
    val onItemClick: OnItemClick?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TextViewHolder(val binding: SquareItemBinding, click: OnItemClick?) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each tile gets the regular typeface and the region background once, when its holder is
         * created; clicks are debounced and carry the position as a string.
         */
        init {
            binding.apply {
                titleView.typeface = ViewHelper.regularTypeface
                root.setBackgroundResource(R.drawable.bg_region)
                ViewHelper.setDebouncedClickListener(root) {
                    click?.onClick(absoluteAdapterPosition.toString())
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SquareItemBinding.inflate(inflater, parent)

        return TextViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TextViewHolder
        holder.binding.apply {
            val item = items[holder.absoluteAdapterPosition]
            titleView.text = item.value
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
