/*
 * Shows a loading recycler list for a StoredInfo model passed in the arguments. readArguments
 * restores the model and tracks an AdTrace event for some labels. onReady shows the loading view
 * and asks TopicViewModel to load the topic filter for that model. onPreload sets a vertical
 * layout and touch tracker on the list, and onLoaded binds each result through a
 * CallbackDispatcher of kind 10. The public click-handler fields each receive this fragment so row
 * clicks can reach it, and releaseBinding drops the model.
 */
package app.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LoadingRecyclerBinding
import app.data2.StoredInfo
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

class ModelDetailFragment : InjectedFragmentD<LoadingRecyclerBinding>() {
    var model: StoredInfo? = null

    private val viewModel by viewModels<TopicViewModel>()

    // Click handlers of the catalogue rows that parseJson binds
    val onSlideClick = ShortcutToSlideRelay(this)
    val onSlideItemClick = SlideListForwarder(this)
    val onSlideItemAdd = SlideAddForwarder(this)
    val onSlideAdd = SlideAddRelay(this)
    val onCoverClick = ItemClickDispatcher(this)
    val onRowFilterClick = RowFilterClickHandler(this)
    val onRowOpenClick = RowOpenHandler(this)
    val onItemClick = PromotionClickLambda(this)

    companion object {
        // Stores the item under the key "model", which readArguments reads back, and a null item
        // leaves model null.
        fun newInstance(item: StoredInfo?): ModelDetailFragment =
            ModelDetailFragment().apply {
                arguments = bundleOf(
                    "model" to item
                )
            }
    }

    override fun createBinding(): LoadingRecyclerBinding {
        return LoadingRecyclerBinding.inflate(layoutInflater)
    }

    override fun onReady() {
        binding?.loadingView?.show()
        viewModel.loadTopicFilter(model)
    }

    override fun readArguments(argument: Bundle) {
        // The cast to a nullable type gives null when the key is absent, so later steps must
        // handle a null model.
        model = argument.getSerializable("model") as StoredInfo?

        // all branches are empty
        when (model?.label) {
            "1" -> {}
            "2" -> {}
            "3" -> {}
            "4" -> {}
            "5" -> {}
        }
        // Only labels "1", "2" and "3" track an event, and any other label or a null model tracks
        // nothing.
        when (model?.label) {
            "1" -> AdTrace.trackEvent(AdTraceEvent("ecxqm7"))
            "2" -> AdTrace.trackEvent(AdTraceEvent("7uxq8v"))
            "3" -> AdTrace.trackEvent(AdTraceEvent("7gg9mn"))
        }
    }

    override fun onLoaded() {
        viewModel.result.observe(viewLifecycleOwner, app.ui.action.CallbackDispatcher(this, 10))
    }

    override fun onPreload() {
        binding?.apply {
            loadingView.show()
            recyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                with(ViewHelper) { setupTouchTracker() }
            }
        }
    }

    override fun releaseBinding() {
        model = null
    }

    /**
     * The title stays null until a model with a label is read, and becomes null again after
     * releaseBinding.
     */
    override fun getScreenTitle(): String? = model?.label
}
