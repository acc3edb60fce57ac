/*
 * Card view that shows a question title above a list of selectable answer options, laid out as
 * right-to-left flexbox rows. The init block inflates the layout and builds the binding, and fails
 * at once if the list or text view is absent. setupRecyclerPool must run before bindItem, because
 * bindItem fills the options only when the list already has a SelectionAdapter. Otherwise only the
 * title is set. Picking an option stores its value as the question's text and reports the question
 * and its position to the listener.
 */
package app.section.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.QuestionAdapter.ItemUpdateListener
import app.ui.adapter.SelectionAdapter
import app.ui.binding.BouncyListBinding
import com.lormevio.app.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import androidx.viewbinding.ViewBindings
import survey.Question

class SectionView(context: Context) : LinearLayout(context, null, 0) {

    companion object {
        const val initialValue = 0
    }

    var binding: BouncyListBinding? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.bouncy_list, this, false)

        this.addView(root)

        val mode = ViewBindings.findChildViewById(root, R.id.container) as RecyclerView?
        val label = ViewBindings.findChildViewById(root, R.id.text) as AppCompatTextView?

        if (mode == null || label == null) {
            // When both views are missing, only the container's id is named in the exception.
            val missingId: Int =
                if (mode == null) R.id.container
                else R.id.text
            val resourceName = root.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        binding = BouncyListBinding(root as CardView, mode, root, label)

    }

    fun bindItem(
        question: Question?,
        updateListener: ItemUpdateListener?,
        position: Int,
        isEdit: Boolean
    ) {
        if (question != null) {
            (binding?.list as AppCompatTextView?)?.text = question.title

            // Mark the option that matches the saved answer
            if (isEdit) {
                // Options whose value differs from the saved text are cleared. For example, a
                // saved text "2" leaves only options with value "2" selected.
                question.answers?.forEach { option ->
                    option.isSelected = option.value == question.text
                }
            }

            val adapter: Any? = (binding?.container as RecyclerView?)?.adapter
            when (adapter) {
                is SelectionAdapter -> {
                    adapter.apply {
                        // The listener is replaced on every bind, so it always captures the
                        // current question and position, and an earlier bind's listener no longer
                        // fires.
                        selectionListener = object : SelectionAdapter.SelectionListener {
                            override fun onSelected(value: String) {
                                // Without a listener, a selection changes neither the question nor
                                // any other state.
                                if (updateListener != null) {
                                    question.text = value
                                    updateListener.updateItem(position, question)
                                }
                            }
                        }
                        question.answers?.let {
                            // The item list is replaced as a whole, so a question with null
                            // answers keeps the previous question's options.
                            items.clear()
                            items.addAll(it)
                            notifyDataSetChanged()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Running this again installs a new SelectionAdapter, and the selection listener from bindItem
     * is lost until the next bind.
     */
    fun setupRecyclerPool(isEdit: Boolean) {
        (binding?.container as RecyclerView?)?.let { container ->

            val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW_REVERSE)
            layoutManager.justifyContent = JustifyContent.FLEX_END
            layoutManager.alignItems = AlignItems.FLEX_START

            container.layoutManager = layoutManager
        }
        (binding?.container as RecyclerView?)?.isNestedScrollingEnabled =
            false
        (binding?.container as RecyclerView?)?.overScrollMode =
            View.OVER_SCROLL_NEVER
        (binding?.container as RecyclerView?)?.isNestedScrollingEnabled =
            false
        (binding?.container as RecyclerView?)?.itemAnimator?.changeDuration =
            0

        (binding?.container as RecyclerView?)?.adapter =
            SelectionAdapter(isEdit)
    }
}
