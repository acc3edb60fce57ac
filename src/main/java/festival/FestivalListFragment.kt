/*
 * Shows a paged list in a recycler view. onPreload shows the loading view and attaches a
 * MenuAdapter plus an end-reached listener. onReady starts loading the current page through the
 * view model. onLoaded subscribes a success handler to the view model's result. The page, isLoaded
 * and isLoading fields are public, so the handler objects given this fragment can reach them.
 */
package festival

import app.ui.adapter.MenuAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import app.ui.binding.RecyclerScreenBinding
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlinx.coroutines.launch
import app.util2.ViewHelper

class FestivalListFragment : HiltFestivalListFragment<RecyclerScreenBinding>() {


    private val viewModel: FestivalViewModel by viewModels()

    var adapter: MenuAdapter? = null
    var page = 1
    var isLoaded: Boolean = false
    var isLoading = false

    override fun getScreenTitle(): String = "9"
    override fun onInit() {
        // Records an analytics event each time onInit runs.
        AdTrace.trackEvent(AdTraceEvent("EVENT_TOKEN"))
    }
    override fun createBinding(): RecyclerScreenBinding =
        RecyclerScreenBinding.inflate(layoutInflater)


    override fun onPreload() {
        binding?.loadingView?.show()
        // The adapter is kept in a field so releaseBinding can drop it.
        adapter = MenuAdapter(ChatActionHandler(this)).also { ad ->
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = ad
                ViewHelper.addEndReachedListener(this, RetryLoadAction(this@FestivalListFragment))
            }
        }
    }

    override fun onReady() {
        binding?.loadingView?.show()
        isLoading = true
        // Launching in viewModelScope cancels the load when the view model is cleared, not when
        // the fragment view goes away.
        viewModel.viewModelScope.launch {
            viewModel.loadPage(page)
        }
    }

    override fun onLoaded() {
        // Tying the observer to viewLifecycleOwner removes it when the fragment's view is
        // destroyed.
        viewModel.result.observe(viewLifecycleOwner, FestivalSuccessHandler(this))
    }

    override fun releaseBinding() {
        adapter = null

    }

    companion object

}
