package festival

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.RecyclerScreenBinding
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel

class SurveyResultFragment : BaseSurveyFragment() {

    private val viewModel: FestivalViewModel by viewModels()

    private var uniqueId: String = ""
    private var isFile = false

    override fun onReady() {
        binding<RecyclerScreenBinding>()?.loadingView?.show()

        viewModel.loadSurveyResults(uniqueId)
    }

    override fun onLoaded() {
        viewModel.result.observe(viewLifecycleOwner) { surveyResult ->

        }
    }

    override fun onPreload() {
        binding<RecyclerScreenBinding>()?.loadingView?.show()
    }

    override fun releaseBinding() {}

    override fun createBinding(): ViewBinding {
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    override fun readArguments(argument: Bundle) {
        // The key here is "uniq_id", not the "unique_id" used elsewhere in this package, so
        // callers must use this spelling.
        uniqueId = argument.getString("uniq_id").toString()
        // Defaults to false when the key is absent.
        isFile = argument.getBoolean("is_file")
    }

    override fun getScreenTitle(): String {
        return "9"
    }

    companion object {

    }
}
