/*
 * Shows FilterItem entries as tappable chips that toggle each item's `locked` flag. A tap sends
 * the row position as a string to `clickListener`, which flips the flag on the shared item object
 * and redraws only that row. The bind step then picks the locked or unlocked look from the flag.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterLockItemBinding as FilterItemBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.models.items.FilterItem

class FilterAdapter(val items: ArrayList<FilterItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val clickListener: OnItemClick = object : OnItemClick {
        override fun onClick(content: String) {
            // Tapping a value locks or unlocks it; getSelectedItems reads the locked ones on save.
            val position = content.toIntOrNull() ?: return
            // getOrNull ignores a null list and any index outside the list, including a negative
            // one.
            items?.getOrNull(position)?.let {
                it.locked = !it.locked
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding, clickListener)
    }

    class FilterViewHolder(val binding: FilterItemBinding, click: OnItemClick?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.secondView.typeface = ViewHelper.regularTypeface
            // This is a plain click listener, so every tap toggles, even rapid repeated ones.
            binding.root.setOnClickListener {
                click?.onClick(this@FilterViewHolder.absoluteAdapterPosition.toString())
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as FilterViewHolder)
        val adapterPosition = holder.absoluteAdapterPosition
        // This reads the holder's absolute position, not the `position` argument.
        items?.get(adapterPosition)?.let {
            viewHolder.binding.secondView.text = it.name
            // Each branch sets the background, text colour, icon and tint. Recycled holders
            // therefore never keep the other state's look. Locked rows are white with a grey lock
            // icon and grey text, and unlocked rows are pink with a white check and white text.
            if (it.locked) {
                viewHolder.binding.root.setBackgroundResource(R.drawable.corner_fill_white)
                viewHolder.binding.secondView.setTextColor(ContextCompat.getColor( viewHolder.itemView.context, R.color.grey_500))
                viewHolder.binding.firstView.setImageResource(R.drawable.ic_round_lock_24)
                ViewHelper.tintImage(viewHolder.binding.firstView, ContextCompat.getColor(viewHolder.itemView.context, R.color.grey_500))
            } else
            {
                viewHolder.binding.root.setBackgroundResource(R.drawable.corner_fill_dpink)
                viewHolder.binding.secondView.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.white))
                viewHolder.binding.firstView.setImageResource(R.drawable.ic_round_check)
                ViewHelper.tintImage(viewHolder.binding.firstView, ContextCompat.getColor(viewHolder.itemView.context, R.color.white))
            }
        }
    }

}
