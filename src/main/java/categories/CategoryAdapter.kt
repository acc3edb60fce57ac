/*
 * Builds each cell in code rather than from a layout: a vertical LinearLayout holding a 40 by 40
 * icon above a centred 12 sp title. All rows are read from the public items list, and the click
 * listener set when a holder is created maps a tap back to the item at that holder's current
 * position.
 */
package categories

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.models.items.CategoryItem

/**
 * The category strip of the services home: an icon (a URL or a drawable id) over each title.
 * Tapping an entry hands its category to onClick.
 */
class CategoryAdapter(private val onClick: (CategoryItem) -> Unit) :
    RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {

    /**
     * The adapter never changes this list itself; callers edit it and then use RecyclerView's
     * notify calls.
     */
    val items = ArrayList<CategoryItem>()

    class CategoryHolder(
        itemView: LinearLayout,
        val iconView: ImageView,
        val titleView: AppCompatTextView
    ) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val context = parent.context
        // compactGap is the side padding, and the top and bottom get half of it by integer
        // division, so a gap of 15 gives 7 above and below.
        val gap = ViewHelper.compactGap
        val iconView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewHelper.toDp(40), ViewHelper.toDp(40))
        }
        val titleView = AppCompatTextView(context).apply {
            typeface = ViewHelper.regularTypeface
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#242831"))
            gravity = Gravity.CENTER
        }
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(gap, gap / 2, gap, gap / 2)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(iconView)
            addView(titleView)
        }
        val holder = CategoryHolder(cell, iconView, titleView)
        // The position is read at click time, so a recycled cell reports the item it now shows;
        // NO_POSITION, which occurs during a pending layout change, is ignored.
        cell.setOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title
        // Loading into the holder's own view lets Glide replace any request the recycled cell
        // still had.
        Glide.with(holder.iconView).load(item.iconLink).into(holder.iconView)
    }

    override fun getItemCount(): Int = items.size
}
