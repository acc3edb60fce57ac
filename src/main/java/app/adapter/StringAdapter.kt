/*
 * Lists plain strings as rounded tiles in a RecyclerView. A ListClickDispatcher of kind 0 maps a
 * tapped position back to its string and calls `itemClick`. All styling is fixed when a holder is
 * created, so binding only sets the text.
 */
package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SquareItemBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick

class StringAdapter(val items: List<String>, itemClick: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kind 0 tells the dispatcher that its owner is this adapter and its callback takes a String.
     */
    private val clickDispatcher = ListClickDispatcher(this, itemClick, 0)

    class StringViewHolder(val binding: SquareItemBinding, click: OnItemClick?) : RecyclerView.ViewHolder(binding.root) {
        init {

            // Bold font, circular background and grey text are the same for every tile, so they
            // are applied once per holder here.
            ViewHelper.apply {
                binding.titleView.setTypeface(regularTypeface, Typeface.BOLD)
                binding.root.setBackgroundResource(R.drawable.corner_trans_grey__circular)
                val context = itemView.context
                val font = ContextCompat.getColor(context, R.color.grey_500)
                binding.titleView.setTextColor(font)

                setDebouncedClickListener(binding.root) {
                    // The position is sent as a string, and the dispatcher parses it back to index
                    // `items`.
                    click?.onClick(this@StringViewHolder.absoluteAdapterPosition.toString())
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as StringViewHolder)
        // This reads the holder's absolute position, not the `position` argument.
        val item = items[viewHolder.absoluteAdapterPosition]

        viewHolder.binding.titleView.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SquareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding, clickDispatcher)
    }

}
