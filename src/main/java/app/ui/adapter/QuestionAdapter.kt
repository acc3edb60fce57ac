/*
 * Shows an editable list of questions using two row types. Questions whose type is "multiple" go
 * in a SectionView; all others go in a TextCardView. Both kinds bind with the same listener, which
 * writes an edited Question back into items at the given index. That write-back does not notify
 * the adapter, so no row is rebound because of it.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.ui.SectionView
import app.section.ui.TextCardView
import app.util2.ViewHelper
import com.lormevio.app.R
import survey.Question
import java.util.ArrayList

class QuestionAdapter(val items: ArrayList<Question>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface ItemUpdateListener {
        fun updateItem(position: Int, newValue: Question)
    }

    /**
     * Replaces the list entry in place; the position must be a valid index, or the set throws.
     */
    val listener = object : ItemUpdateListener {
        override fun updateItem(position: Int, newValue: Question) {
            items[position] = newValue
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 0: "multiple" questions shown as a section, 1: text card
        return if (items[position].type != "multiple") 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is computed from the position argument, but the item is read at the
        // holder's absolute adapter position.
        if (getItemViewType(position) == 0) {
            val h = holder as CardHolder
            val i = h.absoluteAdapterPosition
            (items[i] as Question).also {
                (h.card).bindItem(it, listener, i, true)
            }
        } else {
            val bd = holder as TextHolder
            val i = bd.absoluteAdapterPosition
            (items[i] as Question).also { bd.view.bindItem(it, listener, i) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType values match getItemViewType: 0 builds a SectionView, anything else a
        // TextCardView.
        return if (viewType == 0) {
            val context = parent.context
            val card = SectionView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Passes true here, whereas the read-only PreviewAdapter passes false.
                setupRecyclerPool(true)
            }
            CardHolder(card)
        } else {
            val context = parent.context
            val card = TextCardView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Text rows get only layout params; no pool setup is applied to them.
            TextHolder(card)
        }
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card = view as SectionView

        init {
            card.findViewById<TextView>(R.id.text).typeface =
                ViewHelper.regularTypeface
        }
    }

    class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view = view as TextCardView

        init {
            // Both the text and second TextViews must exist in TextCardView, since their typefaces
            // are set without null checks.
            view.findViewById<TextView>(R.id.text).typeface =
                ViewHelper.regularTypeface
            view.findViewById<TextView>(R.id.second).typeface =
                ViewHelper.regularTypeface
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
