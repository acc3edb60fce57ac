/*
 * Shows a read-only preview of a Question list. Each row is a SectionView built in code, full
 * width and wrapping its height. Rows are bound with no update listener and a false flag, unlike
 * the editable QuestionAdapter.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.ui.SectionView
import app.util2.ViewHelper
import com.lormevio.app.R
import survey.Question
import java.util.ArrayList

class PreviewAdapter(val items: ArrayList<Question>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = (holder as PreviewCardHolder)
        // The index comes from the holder's absolute adapter position and is also passed to
        // bindItem.
        val i = h.absoluteAdapterPosition
        (items[i] as Question).also {
            (h.card).bindItem(it, null, i, false)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val card = SectionView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Called with false here, whereas QuestionAdapter passes true.
            setupRecyclerPool(false)
        }
        return PreviewCardHolder(card)
    }

    class PreviewCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card = view as SectionView

        init {
            // Set once per holder at creation; the SectionView must contain a TextView with id
            // text, or assigning the typeface throws.
            card.findViewById<TextView>(R.id.text).typeface =
                ViewHelper.regularTypeface
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
