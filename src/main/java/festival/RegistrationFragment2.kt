/*
 * Loads a festival's survey by its id, shows its questions in a list and wires a submit button
 * that sends the answers. onReady shows the loading view and asks the view model to load, and
 * onLoaded observes the result, parses the successful body's "data" object into a Survey and
 * builds a QuestionAdapter from its questions. RegistrationSubmitAction reads questionSet,
 * uniqueId and the binding when the button is pressed, and releaseBinding clears them. newInstance
 * stores the id under "unique_id", the key readArguments reads back.
 */
package festival

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.adapter.QuestionAdapter
import app.ui.binding.RegistrationBinding
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import survey.Survey
import app.network.Result2
import app.dialogs.parseJsonObject

class RegistrationFragment2 : HiltRegistrationFragment2<ViewBinding>() {

    /**
     * Public so RegistrationSubmitAction can read its items; it stays null until a survey with
     * questions has loaded.
     */
    var questionSet: QuestionAdapter? = null
    var answerSet: Survey? = null
    private val viewModel: FestivalViewModel by viewModels()

    var uniqueId: String? = ""

    override fun createBinding(): ViewBinding {
        return RegistrationBinding.inflate(layoutInflater)
    }

    override fun onReady() {
        (binding as RegistrationBinding?)?.loadingView?.show()
        // A null id is sent as an empty string.
        viewModel.loadFestival(uniqueId ?: "")
    }

    override fun onLoaded() {
        viewModel.result.observe(viewLifecycleOwner) { festivalResult ->
            if (festivalResult == null)
                return@observe

            (binding as RegistrationBinding?)?.loadingView?.hide()
            (festivalResult as? Result2.Success)?.value?.body?.string()?.let { parseJsonObject(it) }?.optJSONObject("data")?.let { Survey.fromJson(it) }?.also { festivalDetail ->
                answerSet = festivalDetail
                // If the binding is gone, answerSet is still updated but no list or button handler
                // is set up.
                val binding = (binding as RegistrationBinding?) ?: return@observe

                binding.questionSet.layoutManager = LinearLayoutManager(requireContext())

                // A survey without questions returns here, so no adapter is built and the submit
                // button gets no listener.
                questionSet =
                    QuestionAdapter(festivalDetail.questions ?: return@observe)

                binding.questionSet.adapter = questionSet

                // The listener is attached only after questionSet is assigned, so a press always
                // finds an adapter unless releaseBinding has run.
                binding.submitBtn.setOnClickListener {
                    RegistrationSubmitAction(this@RegistrationFragment2)()
                }
            }
        }
    }

    override fun onPreload() {
        (binding as RegistrationBinding?)?.loadingView?.show()
    }

    override fun readArguments(argument: Bundle) {
        uniqueId = argument.getString("unique_id").toString()
    }

    override fun getScreenTitle(): String {
        return "9"
    }

    /**
     * After this, a submit press would find questionSet null and return without sending anything.
     */
    override fun releaseBinding() {
        questionSet = null
        answerSet = null
        uniqueId = null
    }

    /**
     * Builds "label : value" with only the value in bold; for ("Size", "12", false) it gives "Size
     * : 12\n" with bold over indices 7 to 9.
     */
    fun buildLabeledText(label: String?, value: String?, isLast: Boolean): SpannedString {
        val spannable = SpannableStringBuilder()

        spannable.append(label)
        spannable.append(" : ")

        val boldSpan = StyleSpan(Typeface.BOLD)

        val valueStart = spannable.length
        spannable.append(value)
        val valueEnd = spannable.length

        spannable.setSpan(
            boldSpan,
            valueStart,
            valueEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The newline stays outside the bold span, so several results can be joined one per line.
        if (!isLast) {
            spannable.append("\n")
        }

        return SpannedString(spannable)
    }

    companion object {
        fun newInstance(uniqueId: String?): RegistrationFragment2 {
            return RegistrationFragment2().apply {
                arguments = Bundle(1).apply { putString("unique_id", uniqueId) }
            }
        }
    }
}
