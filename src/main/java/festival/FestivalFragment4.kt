/*
 * Shows the files sent for one festival in a three-column grid. newInstance stores the id in the
 * arguments, readArguments restores it, and onPreload builds the adapter and layout. onReady
 * requests the sent files, and onLoaded observes the result through a CallbackDispatcher.
 */
package festival

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import app.ui.binding.RecyclerScreenBinding
import app.ui.adapter.MediaAdapter
import androidx.recyclerview.widget.GridLayoutManager

class FestivalFragment4 : HiltFestivalFragment4<ViewBinding>() {

    private var uniqueId = ""
    private val viewModel: FestivalViewModel by viewModels()
    var adapter: MediaAdapter? = null

    companion object {
        fun newInstance(uniq_id: String): FestivalFragment4 {
            return FestivalFragment4().apply {
                val args = Bundle(1)
                // The key here is "unique_id", which differs from the key ExamAnswersFragment
                // uses, and readArguments reads this same key.
                args.putString("unique_id", uniq_id)
                arguments = args
            }
        }
    }

    override fun onPreload() {
        // نمایش لودر
        (binding as RecyclerScreenBinding?)?.loadingView?.show()
        // The adapter is created here and cleared in releaseBinding.
        adapter = MediaAdapter(SelectionCallbackLambda(this))
        (binding as RecyclerScreenBinding?)?.recyclerView?.let {
            // Three items per row.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = adapter
        }
    }

    override fun onReady() {
        (binding as RecyclerScreenBinding?)?.loadingView?.show()
        // شروع لود اطلاعات
        viewModel.loadSentFiles(uniqueId = uniqueId)
    }

    override fun onLoaded() {
        // مشاهده اطلاعات دریافتی از سرور
        viewModel.result.observe(viewLifecycleOwner, CallbackDispatcher(this, 0))
    }

    override fun createBinding(): ViewBinding {
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    override fun releaseBinding() {
        // Drops the adapter so it does not outlive the binding.
        adapter = null
    }

    override fun getScreenTitle(): String {
        return "9"
    }

    override fun readArguments(argument: Bundle) {
        // A missing key yields the text "null" as the id.
        uniqueId = argument.getString("unique_id").toString()
    }

}
