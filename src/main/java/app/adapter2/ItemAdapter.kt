/*
 * Builds each card in code, with no layout inflation: a vertical, white, rounded LinearLayout
 * holding a bold title and a smaller grey description, spaced from ViewHelper.compactGap. setItems
 * replaces the list and redraws every row. onBindViewHolder only sets the two texts, and the click
 * listener set at creation looks the plan up in items by the holder's current position.
 */
package app.adapter2

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.listing.ListItem
import app.util2.ViewHelper

/**
 * Cards of the plans a listing can be promoted with: title and description. Tapping a card hands
 * its plan to onSelect.
 */
class ItemAdapter(private val onSelect: (ListItem) -> Unit) : RecyclerView.Adapter<ItemAdapter.ItemHolder>() {

    /**
     * Holds copies of the references passed to setItems; the click handler and binding both index
     * into it, so it must match what the adapter last notified.
     */
    val items = ArrayList<ListItem>()

    class ItemHolder(
        itemView: LinearLayout,
        val titleView: AppCompatTextView,
        val descriptionView: AppCompatTextView
    ) : RecyclerView.ViewHolder(itemView)

    fun setItems(list: ArrayList<ListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val context = parent.context
        // One gap sets padding, corner radius and side margins; top and bottom margins are half a
        // gap each, so two stacked cards sit one full gap apart.
        val gap = ViewHelper.compactGap
        val titleView = AppCompatTextView(context).apply {
            setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#242831"))
            gravity = Gravity.RIGHT
        }
        val descriptionView = AppCompatTextView(context).apply {
            typeface = ViewHelper.regularTypeface
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#6d6e73"))
            gravity = Gravity.RIGHT
        }
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(gap, gap, gap, gap)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = gap.toFloat()
            }
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(gap, gap / 2, gap, gap / 2) }
            addView(titleView)
            addView(descriptionView)
        }
        val holder = ItemHolder(card, titleView, descriptionView)
        // Set once per holder, so the position is read at click time because the holder is reused
        // across rows; a tap while the holder has no position is ignored.
        card.setOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) onSelect(items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title
        holder.descriptionView.text = item.description
    }

    override fun getItemCount(): Int = items.size
}
