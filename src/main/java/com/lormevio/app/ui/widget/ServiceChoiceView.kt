/*
 * A RecyclerView that shows CategoryItem titles as tappable tiles in one flex row and attaches its
 * own ServiceChoiceAdapter when built. setItems copies the given items into the adapter's list and
 * redraws every tile. A tap flips that item's isSelected and redraws only that tile. getItems then
 * reads the selected uniqids back. The selection flag lives on the CategoryItem objects
 * themselves, so the objects the caller passed in are changed by taps.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SquareItemBinding
import com.lormevio.app.R
import com.lormevio.app.models.items.CategoryItem
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.util2.ViewHelper

class ServiceChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        val layoutManager=FlexboxLayoutManager(context)
        // ROW_REVERSE puts the first item at the far end of the row, and NOWRAP keeps every tile
        // on a single line instead of wrapping.
        layoutManager.flexDirection=FlexDirection.ROW_REVERSE
        layoutManager.flexWrap=FlexWrap.NOWRAP
        setLayoutManager(layoutManager)
        setHasFixedSize(true)
        // Nested scrolling is off, so an enclosing scroll container handles all scrolling of this
        // list.
        isNestedScrollingEnabled=false
        adapter=ServiceChoiceAdapter()

    }

    /**
     * The safe cast makes this a no-op if the adapter has been replaced by another type;
     * notifyDataSetChanged rebinds every tile.
     */
    fun setItems(items: ArrayList<CategoryItem>) {
        (adapter as? ServiceChoiceAdapter)?.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Selected uniqids joined by commas, e.g. a1 and a3 selected gives "a1,a3"; an empty string when
     * nothing is selected.
     */
    fun getItems():String?= (adapter as? ServiceChoiceAdapter)?.items?.filter { it.isSelected }?.joinToString(",",transform = { it.uniqid.toString() })

    class ServiceChoiceAdapter : RecyclerView.Adapter<ServiceChoiceAdapter.ServiceChoiceHolder>() {

        // The adapter owns this backing list; tiles and the selection read by getItems both come
        // from it.
        val items=ArrayList<CategoryItem>()
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ServiceChoiceHolder = ServiceChoiceHolder(SquareItemBinding.inflate(LayoutInflater.from(parent.context),parent,false),itemClickListener)

        override fun onBindViewHolder(holder: ServiceChoiceHolder, position: Int) {
            // The index comes from the holder's absolute position rather than the position
            // argument.
            val item=items[holder.absoluteAdapterPosition]
            holder.binding.apply {
                titleView.text=item.title
                // Both branches set both background and text colour, so a recycled holder never
                // keeps the previous item's look.
                if(item.isSelected){
                    holder.itemView.setBackgroundResource(R.drawable.form_field_border_orange_bg_grey)
                    titleView.setTextColor(Color.WHITE)
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.form_field_border_bg_grey)
                    titleView.setTextColor(Color.BLACK)
                }
            }
        }

        // For example, tapping index 2 while it is unselected sets isSelected to true,
        // notifyItemChanged(2) rebinds just that tile in orange with white text, and getItems then
        // includes its uniqid.
        private val itemClickListener: (Int) -> Unit = {
            val item=items[it]
            item.isSelected=!item.isSelected
            items[it]=item
            notifyItemChanged(it)
        }

        class ServiceChoiceHolder(val binding: SquareItemBinding,listener: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root){
            init {
                binding.apply {
                    // These defaults run once per created holder; onBindViewHolder then replaces
                    // background and colour for each item.
                    titleView.setTypeface(ViewHelper.regularTypeface,Typeface.BOLD)
                    root.setBackgroundResource(R.drawable.form_field_border_bg)
                    titleView.setTextColor(Color.BLACK)
                }
                ViewHelper.setDebouncedClickListener(this.itemView) {
                    // The NO_POSITION check drops taps on a holder that no longer maps to an
                    // adapter row.
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) listener(absoluteAdapterPosition)
                }
            }
        }

    }

}
