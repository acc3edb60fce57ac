/*
 * Fragment that reads a unique id from its arguments, asks the view model to load a festival for
 * it once ready, and observes the result through ScreenCallback once loaded. newInstance stores
 * the id in the arguments bundle that readArguments reads back.
 */
package festival

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.fragment.app.viewModels
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import app.ui.binding.CommentFormBinding
import form.FormAdapter
import survey.Survey

class RegistrationFragment : HiltRegistrationFragment<CommentFormBinding>() {

    private val viewModel: FestivalViewModel by viewModels()
    var formAdapter: FormAdapter? = null
    var uniqueId: String = ""
    var survey: Survey? = null

    override fun createBinding(): CommentFormBinding =
        CommentFormBinding.inflate(layoutInflater)

    override fun getScreenTitle(): String = "9"

    override fun readArguments(argument: Bundle) {
        // A missing key yields null, which toString turns into the text "null", so uniqueId is
        // never null.
        uniqueId = argument.getString("unique_id").toString()
    }

    override fun onReady() {
        binding?.loadingView?.show()
        viewModel.loadFestival(uniqueId)
    }

    override fun onLoaded() {
        viewModel.result.observe(viewLifecycleOwner, ScreenCallback(this, 0))
    }

    override fun releaseBinding() {
        formAdapter = null
    }

    // Builds "label : value" with the value in bold.
    fun buildLabeledText(label: String, value: String, isLast: Boolean): SpannedString {
        val sb = SpannableStringBuilder()
        sb.append(label)
        sb.append(" : ")

        // Only the value gets bold. For example, label "Name" and value "Ali" give "Name : Ali",
        // with start 7 and a bold span over indices 7 to 10.
        val start = sb.length
        sb.append(value)
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            sb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The newline is added after the span ends, so it is never bold and the last entry has no
        // trailing break.
        if (!isLast) sb.append("\n")

        return SpannedString(sb)
    }

    companion object {
        fun newInstance(uniqueId: String?): RegistrationFragment {
            return RegistrationFragment().apply {
                // Bundle(1) is sized for the single entry, and a null uniqueId is stored as null.
                arguments = Bundle(1).apply { putString("unique_id", uniqueId) }
            }
        }
    }

}
