/*
 * Lists OptionItem values as tiles, purple with white text when selected and gray with black text
 * otherwise. A tile tap goes through PositionClickListener to clickListener, a
 * SingleSelectClickListener that updates isSelected in items, refreshes the list and reports the
 * value to selectionListener. The no-argument constructor uses single-select mode.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.R
import app.adapter.PositionClickListener
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.media3.OptionItem
import app.ui.binding.SquareItemBinding
import app.util2.ViewHelper

class SelectionAdapter: RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder> {

    var selectionListener: SelectionListener? = null
    /**
     * Nothing here watches items for changes, so callers that replace or edit it must notify the
     * adapter.
     */
    var items = ArrayList<OptionItem>()

    @SuppressLint("NotifyDataSetChanged")
    var clickListener: SingleSelectClickListener

    constructor() : super() {
        clickListener = SingleSelectClickListener(true, this)
    }

    /**
     * With singleSelect false, the listener's onClick changes no item.
     */
    constructor(singleSelect: Boolean) : super() {
        clickListener = SingleSelectClickListener(singleSelect, this)
    }

    interface SelectionListener {
        fun onSelected(value: String)
    }

    class SelectionViewHolder(
        val binding: SquareItemBinding,
        onItemClick: OnItemClick
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * The ripple background set here lasts only until the first bind, which replaces it with
         * the purple or gray background.
         */
        init {
            binding.titleView.setTypeface(ViewHelper.regularTypeface, 1)
            binding.root.setBackgroundResource(R.drawable.custom_ripple_6dp)
            binding.titleView.setTextColor(Color.BLACK)

            binding.root.setOnClickListener(
                PositionClickListener(onItemClick,this, 1)
            )
        }

        companion object {
            const val viewType = 0
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val binding = SquareItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SelectionViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val item = items[holder.absoluteAdapterPosition]
        val binding = holder.binding

        val selected = item.isSelected
        binding.titleView.text = item.value
        holder.itemView.apply {
            // Both branches set the background and text color so a reused holder does not keep a
            // previous item's selection look.
            if (selected) {
                setBackgroundResource(R.drawable.bg_purple_6dp)
                binding.titleView.setTextColor(Color.WHITE)
            } else {
                setBackgroundResource(R.drawable.bg_gray_6dp)
                binding.titleView.setTextColor(Color.BLACK)
            }
        }
    }
}
