/*
 * Card view that shows a question's title and its answer, where the answer is edited only through
 * a dialog. The init block inflates the layout, fails at once if a required text view is absent,
 * and turns off keyboard input on the answer view. bindItem keeps the question in item, and
 * SaveDialogAction reads item when the dialog returns.
 */
package app.section.ui

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.ui.binding.ModeLayoutBinding
import com.lormevio.app.R
import androidx.viewbinding.ViewBindings
import survey.Question
import app.ui.adapter.QuestionAdapter.ItemUpdateListener
import app.util2.ViewHelper

class TextCardView(context: Context) : LinearLayout(context, null, 0) {

    lateinit var binding: ModeLayoutBinding
    var item: Question? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.mode_layout, this, false)

        this.addView(root)

        val mode = ViewBindings.findChildViewById(root, R.id.second) as AppCompatTextView?
        val label = ViewBindings.findChildViewById(root, R.id.text) as AppCompatTextView?

        if (mode == null || label == null) {
            val missingId: Int =
                if (mode == null) R.id.second
                else R.id.text
            val resourceName = root.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        binding = ModeLayoutBinding(root as CardView, mode, root, label)

        // Text is entered through a dialog, never through the soft keyboard
        mode.setShowSoftInputOnFocus(false)
        mode.setInputType(InputType.TYPE_NULL);
    }

    /** Shows the question and its answer; a click asks for the answer and writes it back. */
    fun bindItem(question: Question?, updateListener: ItemUpdateListener?, position: Int) {
        // The item is stored before the null check, so a null question clears the old one while
        // the views keep their old text.
        item = question
        if (question == null) return
        (binding.third as AppCompatTextView).text = question.title
        (binding.second as AppCompatTextView).text = question.text
        // Without a listener, no new click action is installed, and any action set by an earlier
        // bind stays in place.
        if (updateListener != null) {
            ViewHelper.setDebouncedClickListener(binding.second, SaveDialogAction(this, binding, updateListener, position))
        }
    }
}
