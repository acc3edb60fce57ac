/*
 * Shows the exam answers for one festival id. newInstance stores the id in the arguments,
 * readArguments copies it into uniqueId, onReady starts the answer load with that id, and onLoaded
 * observes the view model's result through a CallbackAdapter.
 */
package festival

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import app.ui.binding.RecyclerScreenBinding
import app.cropper.callback.CallbackAdapter

class ExamAnswersFragment : HiltExamAnswersFragment<ViewBinding>() {

    private var uniqueId = ""
    private val viewModel: FestivalViewModel by viewModels()

    companion object {
        // The "uniq_id" key must match the key read in readArguments.
        fun newInstance(uniq_id: String): ExamAnswersFragment {
            return ExamAnswersFragment().apply {
                val args = Bundle(1)
                args.putString("uniq_id", uniq_id)
                arguments = args
            }
        }
    }

    override fun onPreload() {
        // نمایش لودر
        (binding as RecyclerScreenBinding?)?.loadingView?.show()
    }

    override fun onReady() {
        (binding as RecyclerScreenBinding?)?.loadingView?.show()
        // شروع لود اطلاعات
        viewModel.loadExamAnswers(uniqueId = uniqueId)
    }

    /**
     * The observer is tied to the view lifecycle, so it stops when the view is destroyed.
     */
    override fun onLoaded() {
        // مشاهده اطلاعات دریافتی از سرور
        viewModel.result.observe(viewLifecycleOwner, CallbackAdapter(this, 4))
    }

    override fun createBinding(): ViewBinding {
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    override fun releaseBinding() {
    }

    override fun getScreenTitle(): String {
        return "9"
    }

    override fun readArguments(argument: Bundle) {
        // A missing key makes toString return the text "null" instead of an empty id.
        uniqueId = argument.getString("uniq_id").toString()
    }


}
