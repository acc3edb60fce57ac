/*
 * Shows a paged, mixed-type list for the StoredInfo passed in its arguments. onPreload sets up the
 * adapter and an end-of-list trigger. onReady writes the current page into the StoredInfo and asks
 * TopicViewModel to load it. onLoaded collects results, parses them on the IO dispatcher and hands
 * them to applyPage, which flattens covers, appends rows to items and advances page, or sets
 * endReached on an empty page.
 */
package app.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.data2.StoredInfo
import androidx.appcompat.widget.toResultHolder
import app.dialogs.parseJsonObject
import app.home.HomeSectionDelegate
import app.ui.list.SectionDelegate
import app.adapters.ShopItemsAdapter
import app.network.Result2
import model.ResultHolder
import app.slide.recycler.SlideRecyclerDelegate
import app.slide.ui.SlidePagerDelegate
import app.ui.binding.AnimatedListBinding as ActivityAnimatedListBinding
import app.util2.ViewHelper
import ui.slide.SlideGridDelegate
import com.lormevio.app.libs.recycler.layoutmanager.CustomLinearLayoutManager
import com.lormevio.app.models.model.cover.CoverModel
import com.lormevio.app.models.model.cover.PromotionModel
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class TopicFragment2 : InjectedFragmentG<ViewBinding>() {

    /**
     * Request parameters; onReady writes the page into it before each load, and releaseBinding
     * clears it.
     */
    var model: StoredInfo? = null
    private var page = 0

    /**
     * Set once a page comes back empty; nothing here resets it, so the end-of-list listener stops
     * loading for good.
     */
    var endReached = false

    /**
     * Entries from every page loaded so far; the whole list is resubmitted after each append.
     */
    private val items = ArrayList<Any>()
    private val viewModel by viewModels<TopicViewModel>()

    override fun readArguments(argument: Bundle) {
        // A missing argument or a value of another type leaves model null.
        model = argument.getSerializable("model") as? StoredInfo

        // Tokens "1" through "7" each send their own tracking event; any other token, or a null
        // model, sends none.
        when (model?.token) {
            "1" -> AdTrace.trackEvent(AdTraceEvent("0berlj"))
            "2" -> AdTrace.trackEvent(AdTraceEvent("5ris78"))
            "3" -> AdTrace.trackEvent(AdTraceEvent("a1xjz3"))
            "4" -> AdTrace.trackEvent(AdTraceEvent("15h619"))
            "5" -> AdTrace.trackEvent(AdTraceEvent("p2x8jd"))
            "6" -> AdTrace.trackEvent(AdTraceEvent("om61yl"))
            "7" -> AdTrace.trackEvent(AdTraceEvent("ij5vu2"))
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityAnimatedListBinding.inflate(layoutInflater)
    }

    override fun onReady() {
        model?.page = page
        binding?.withAs<ActivityAnimatedListBinding> {
            loadingView.show()
        }
        viewModel.loadTopicList2(model)
    }

    override fun onLoaded() {
        binding?.withAs<ActivityAnimatedListBinding> {
            // Collection pauses below STARTED, and collectLatest cancels unfinished handling of a
            // result when a newer one arrives.
            lifecycleScope.launchWhenStarted {
                viewModel.items.collectLatest { state->
                    loadingView.hide()
                    state.onFailed {
                        showLoadingOverlay()
                    }
                    state.onSuccess { dataObj->
                        runCatching {
                            // An empty body ends handling silently, with the loading view hidden
                            // and no overlay.
                            val response = dataObj.body ?: return@collectLatest
                            val responseBody = response.string() ?: return@collectLatest
                            // Errors from parsing or model building are caught by runCatching and
                            // show the overlay, as a failed request does.
                            val body = parseJsonObject(responseBody)
                            val showLock = true
                            val data = body?.optJSONObject("data")
                            // Conversion runs on the IO dispatcher, and applyPage then runs back
                            // on lifecycleScope's main dispatcher, where it touches views.
                            withContext(Dispatchers.IO) {
                                return@withContext data.toResultHolder(showLock)
                            }.also { model ->
                                applyPage(model)
                            }
                        }.onFailure {
                            // Cancellation is rethrown so the coroutine stops instead of showing
                            // the overlay.
                            if (it is CancellationException) throw it
                            showLoadingOverlay()
                        }
                    }
                }
            }
        }
    }

    override fun onPreload() {
        binding?.withAs<ActivityAnimatedListBinding> {
            loadingView.show()
            recyclerView.layoutManager = CustomLinearLayoutManager(recyclerView.context)
            // Delegates are keyed by the model class they render, so a later put with the same
            // class replaces an earlier one.
            recyclerView.adapter = MultiTypeAdapter(LinkedHashMap<Class<*>, ViewBinder<*, *>>().apply {
                SectionDelegate(ShortcutToSlideHandler(this@TopicFragment2), 1).let { put(it.modelClass, it) }
                SlideRecyclerDelegate(SlideAddHandler(this@TopicFragment2)).let { put(it.modelClass, it) }
                SlidePagerDelegate(DetailSlideAddForwarder(this@TopicFragment2)).let { put(it.modelClass, it) }
                SlideGridDelegate(DetailSlideAddHandler(this@TopicFragment2)).let { put(it.modelClass, it) }
                SectionDelegate(DetailItemClickDispatcher(this@TopicFragment2), 0).let { put(it.modelClass, it) }
                HomeSectionDelegate(DetailRowOpenHandler(this@TopicFragment2), 0).let { put(it.modelClass, it) }
                ShopItemsAdapter(0).let { put(it.modelClass, it) }
            }, ItemClickLambda(this@TopicFragment2))
            ViewHelper.addEndReachedListener(recyclerView) {
                if (!endReached) onReady()
            }
        }
    }

    private fun applyPage(model: ResultHolder?) {
        if (model == null) {
            showLoadingOverlay()
            return
        }else {
            if (model.items?.isNotEmpty() == true) {
                // Example: a single CoverModel or PromotionModel with three children yields those
                // three; a single entry of another type is kept as is.
                val transformedList = if (model.items.size == 1) {
                    val dataModel = model.items[0]
                    if (dataModel is CoverModel) {
                        dataModel.items?.toList()?: listOf()
                    }else if (dataModel is PromotionModel) {
                        dataModel.items?.toList()?: listOf()
                    }else listOf(dataModel)
                }else {
                    // with several entries only covers are expanded
                    model.items.asSequence()
                        .flatMap { dataModel ->
                            if (dataModel is CoverModel) {
                                // Example: [CoverModel with 2 children, PromotionModel] gives the
                                // 2 children then the PromotionModel; null children contribute
                                // nothing.
                                dataModel.items?.toList()?: listOf()
                            }else listOf(dataModel)
                        }.toList()
                }
                items.addAll(transformedList)
                binding?.withAs<ActivityAnimatedListBinding> {
                    recyclerView.run {
                        ViewHelper.getCustomAdapter(this)?.submitList(items)
                        // The layout animation plays only for the first page.
                        if (page == 0) scheduleLayoutAnimation()
                    }
                }
                page++
            }else {
                endReached = true
            }
            // Checked apart from the item count, so an empty page can still show the pattern lock.
            if (model.success) {
                showPatternLock()
            }
        }
    }

    override fun releaseBinding() {
        model = null
    }

    companion object {

        /**
         * Stores the StoredInfo under the "model" key that readArguments reads back.
         */
        operator fun invoke(model: StoredInfo) = TopicFragment2().apply {
            val bundle = Bundle()
            bundle.putSerializable("model", model)
            arguments = bundle
        }

        val factory get() = this

        fun newInstance(model: StoredInfo) = invoke(model)
    }
}

/**
 * Runs the block only when the binding is a T, otherwise skips it without error.
 */
private inline fun <reified T : ViewBinding> ViewBinding.withAs(block: T.() -> Unit) {
    (this as? T)?.block()
}

/**
 * Only a Result2.Success runs the block, with its value.
 */
private inline fun <T> Result2<T>.onSuccess(block: (T) -> Unit) {
    if (this is Result2.Success) block(value)
}

private inline fun Result2<*>.onFailed(block: () -> Unit) {
    if (this is Result2.Failure) block()
}
