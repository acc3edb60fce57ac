/*
 * Shows survey results for an id in a recycler screen. onReady shows the loading view and asks the
 * view model for results. onLoaded hands each change of the result to a CallbackDispatcher built
 * with this fragment and 1. The id and the isFile flag arrive under "uniq_id" and "is_file",
 * written by newInstance and read in readArguments.
 */
package festival

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.RecyclerScreenBinding
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel

class SurveyResultFragment : HiltSurveyResultFragment<ViewBinding>() {

    private val viewModel: FestivalViewModel by viewModels()

    private var uniqueId: String = ""
    var isFile = false

    override fun onReady() {
        (binding as RecyclerScreenBinding?)?.loadingView?.show()

        viewModel.loadSurveyResults(uniqueId)
    }

    override fun onLoaded() {
        // Every emission, including null, is passed on unfiltered to a fresh dispatcher.
        viewModel.result.observe(viewLifecycleOwner) { surveyResult ->
            CallbackDispatcher(this, 1).onChanged(surveyResult)

        }
    }

    override fun onPreload() {
        (binding as RecyclerScreenBinding?)?.loadingView?.show()
    }

    /**
     * Holds no adapter or list state of its own, so there is nothing to clear.
     */
    override fun releaseBinding() {}

    override fun createBinding(): ViewBinding {
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    /**
     * These keys differ from RegistrationFragment2's "unique_id" and must match the ones
     * newInstance writes.
     */
    override fun readArguments(argument: Bundle) {
        uniqueId = argument.getString("uniq_id").toString()
        isFile = argument.getBoolean("is_file")
    }

    override fun getScreenTitle(): String {
        return "9"
    }

    companion object {
        fun newInstance(uniqueId: String, isFile: Boolean): SurveyResultFragment {
            return SurveyResultFragment().apply {
                arguments = Bundle(2).apply {
                    putString("uniq_id", uniqueId)
                    putBoolean("is_file", isFile)
                }
            }
        }

    }
}
