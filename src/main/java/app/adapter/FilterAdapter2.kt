/*
 * Shows a row of square colour swatches with one selection, marked by a fading border. setItems
 * replaces the whole list. The shared click handler is an ActionHandler which, given a position
 * string, clears every selected flag, sets the tapped one, calls the constructor callback with
 * that Slot and redraws all rows. onBindViewHolder then shows or hides each border from the
 * selected flag.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ColorSwatchView
import app.util2.ViewHelper
import app.coroutines.MiscUtils
import app.data.Slot
import com.lormevio.app.libs.recycler.listener.OnItemClick

@SuppressLint("NotifyDataSetChanged")
class FilterAdapter2(onItemClick: (Slot) -> Unit) : RecyclerView.Adapter<FilterAdapter2.FilterViewHolder>() {

    /**
     * Each swatch is square: toDp(68) on large screens, toDp(35) otherwise.
     */
    private val itemSize = ViewHelper.toDp(
        if (MiscUtils.isLargeScreen()) 68 else 35
    )
    val items = ArrayList<Slot>()
    /**
     * Built with this adapter and the callback, which ActionHandler casts back when a tap arrives.
     */
    private val clickHandler = ActionHandler(this, onItemClick)

    fun setItems(newItems: ArrayList<Slot>) {
        // A full replace, so a selection held only in old Slot objects is lost unless newItems
        // carry it.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            ColorSwatchView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
            },
            clickHandler
        )
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[holder.absoluteAdapterPosition]

        with(holder.filterView) {
            this.setColorItem(item)
            // A redraw of every row runs this for all swatches, fading borders in or out to match
            // each flag.
            when (item.selected) {
                true -> {
                    ViewHelper.showWithFade(this.borderImage)
                }

                false -> {
                    ViewHelper.hideWithFade(this.borderImage)
                }
            }
        }
    }

    class FilterViewHolder(itemView: View, onItemClick: OnItemClick) :
        RecyclerView.ViewHolder(itemView) {
        val filterView = itemView as ColorSwatchView

        init {
            itemView.setOnClickListener(
                ViewClickForwarder(
                    onItemClick,
                    this,
                    1
                )
            )
        }

        companion object {
            /** The default view type, since getItemViewType is not overridden. */
            const val viewType = 0
        }
    }

}
