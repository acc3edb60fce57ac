/*
 * Shows a paged, multi-type recycler list fed by MainServiceViewModel. onReady submits the first
 * request, and onLoaded collects the view model's state flow, parsing each successful body into a
 * ResultHolder for onPageLoaded. onPageLoaded appends the new items and advances paging. The
 * end-reached listener from onPreload keeps requesting until endReached is set. page, items and
 * endReached are public so ResetListLambda can reset paging and reload from the first page.
 */
package app.ui.service

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.adapters.CoverInfoAdapter
import app.dialogs.parseJsonObject
import androidx.appcompat.widget.toResultHolder
import app.listing.ServiceListItem
import app.network.Result2
import app.ui.binding.RecyclerScreenBinding
import app.ui.list.SectionDelegate
import app.util2.ViewHelper
import app.slide.ui.SlidePagerDelegate
import com.lormevio.app.libs.recycler.layoutmanager.CustomLinearLayoutManager
import com.lormevio.app.models.items.ShortcutItem
import com.lormevio.app.models.items.SlideItem
import com.lormevio.app.ui.viewmodel.service.MainServiceViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import model.Option
import model.ResultHolder
import ui.slide.SlideGridDelegate
import app.slide.recycler.SlideRecyclerDelegate
import androidx.lifecycle.lifecycleScope

class CategoryFragment : GuardedBindingFragment<ViewBinding>() {

    private val viewModel: MainServiceViewModel by viewModels()
    /**
     * The same request object is reused for every page, with its count field carrying the page
     * number; it is set to null when the binding is released.
     */
    var pageRequest: Option? = Option().also { it.selected = true }
    private val recyclerBinding get() = binding as RecyclerScreenBinding?

    var endReached = false
    /**
     * Number of the next page to load; it starts at 1 and only grows after a non-empty page
     * arrives.
     */
    var page = 1
    val items: MutableList<Any> = mutableListOf()

    override fun createBinding(): ViewBinding {
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    override fun getScreenTitle(): String {
        return "4"
    }

    override fun onPreload() {
        with(recyclerBinding) {
            this?.loadingView?.show()
            this?.recyclerView?.apply {
                layoutManager = CustomLinearLayoutManager(activity)
                adapter = createAdapter()
                // Requests are sent only while endReached is false, so after an empty page,
                // scrolling to the bottom sends nothing more.
                ViewHelper.addEndReachedListener(this) {
                    if (!endReached) {
                        pageRequest?.count = page + 1
                        viewModel.submitRequest(pageRequest)
                    }
                }
            }
        }
        with(recyclerBinding) {
            this?.contentLayout?.let { ViewHelper.show(it) }
            this?.titleText?.setOnClickListener(ClickHandler(this@CategoryFragment, 0))
        }

    }

    override fun onLoaded() {
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collectLatest { result ->
                recyclerBinding?.loadingView?.hide()
                if (result is Result2.Success) {
                    // Read or parse errors are treated like a failed request and show the loading
                    // overlay.
                    runCatching {
                        val content = result.value.body()?.string()
                        if (content != null) {
                            val data = parseJsonObject(content)?.optJSONObject("data")
                            // Parsing the page data runs off the main thread
                            val holder = withContext(Dispatchers.IO) { data.toResultHolder() }
                            onPageLoaded(holder)
                        }
                    }.onFailure {
                        // Cancellation must propagate so that collectLatest and the lifecycle
                        // scope can stop this block; catching it here would show the overlay
                        // instead.
                        if (it is CancellationException) throw it
                        showLoadingOverlay()
                    }
                } else if (result is Result2.Failure) {
                    showLoadingOverlay()
                }
            }
        }
    }

    override fun onReady() {
        // Sends the current page number, which is 1 on first entry, together with the selected
        // option.
        pageRequest?.count = page
        recyclerBinding?.loadingView?.show()
        viewModel.submitRequest(pageRequest)
    }

    override fun releaseBinding() {
        pageRequest = null
    }

    /**
     * Example: a first page with 10 items leaves items at 10 and page at 2. A later page with zero
     * items, or with no item list, sets endReached. A null holder shows the loading overlay.
     */
    private fun onPageLoaded(result: ResultHolder?) {
        if (result != null) {
            val itemList = result.items
            if (itemList != null) {
                items.addAll(itemList)
                recyclerBinding?.recyclerView?.let {
                    val adapter = ViewHelper.getCustomAdapter(it)
                    adapter?.submitList(items)
                    // The layout animation plays only for the first page, so appended pages don't
                    // re-animate the whole list.
                    if (page == 1) it.scheduleLayoutAnimation()
                }
                if (itemList.size > 0) {
                    page++
                } else {
                    endReached = true
                }
            } else {
                endReached = true
            }
            if (result.success) showPatternLock()
        } else {
            showLoadingOverlay()
        }
    }

    /**
     * Delegates are keyed by their model class, so a delegate that shares a model class with an
     * earlier one replaces it in the map.
     */
    fun createAdapter(): MultiTypeAdapter {
        val map = mutableMapOf<Class<*>, ViewBinder<*, *>>()

        // Shortcut items are copied into a SlideItem with the image, type code, type name and
        // link, so they open through the same openSlideItem path as slides.
        val categoryDelegate = SectionDelegate({
            (it as? ShortcutItem)?.let { item ->
                openSlideItem(SlideItem().apply {
                    slideImage = item.image
                    typeCode = item.typeCode
                    typeName = item.typeName
                    link = item.link
                })
            }
        }, 1)
        map[categoryDelegate.modelClass] = categoryDelegate

        val slideDelegate = SlideRecyclerDelegate {
            if (it is SlideItem)
                openSlideItem(it)
        }
        map[slideDelegate.modelClass] = slideDelegate

        val pagerDelegate = SlidePagerDelegate {
            if (it is SlideItem)
                openSlideItem(it)
        }
        map[pagerDelegate.modelClass] = pagerDelegate

        val gridDelegate = SlideGridDelegate {
            if (it is SlideItem)
                openSlideItem(it)
        }
        map[gridDelegate.modelClass] = gridDelegate

        val infoDelegate = CoverInfoAdapter(1)
        map[infoDelegate.modelClass] = infoDelegate

        // The adapter-level click opens the seller page for a ServiceListItem by its id; other
        // item types, or a null navigator, do nothing here.
        return MultiTypeAdapter(map) {
            (it as? ServiceListItem)?.let { listItem ->
                navigator?.openFragment(
                    SellerPageFactory.newInstance(listItem.id)
                )
            }
        }
    }

}
