/*
 * Builds a home screen with a horizontal category strip above a paged, multi-type feed of slides,
 * sections, promotions and service listings. onPreload wires the adapters, an end-of-scroll
 * listener, the post-ad button and pull-to-refresh, then fetches a CountryModel whose arrival
 * triggers the first page request. requestItems stamps the current page into pageRequest and hands
 * it to MainServiceViewModel. onLoaded collects the view model's stateFlow, parses the JSON "data"
 * object into a ResultHolder and passes it to onItemsLoaded, which grows the shared items list and
 * advances page or sets reachedEnd.
 */
package app.ui.service

import androidx.appcompat.widget.toResultHolder
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.callbacks.CategoryRepository
import app.api.callbacks.ItemListCallback2
import app.api.callbacks.ServiceRepository
import auth.RegisterFragment
import categories.CategoryAdapter
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.layoutmanager.CustomLinearLayoutManager
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.models.items.ShortcutItem
import com.lormevio.app.models.items.SlideItem
import com.lormevio.app.models.shop.items.ShowAllItem
import com.lormevio.app.ui.viewmodel.service.MainServiceViewModel
import app.adapters.CoverInfoAdapter
import app.data2.CountryModel
import app.ui.binding.BottomLayoutHolder
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import app.dialogs.parseJsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listing.ServiceListItem
import model.Option
import model.ResultHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.network.Result2
import prefs.AppPreferences
import app.shop.adapter.PromotionDelegateAdapter
import app.ui.list.SectionDelegate
import ui.slide.SlideGridDelegate
import app.slide.ui.SlidePagerDelegate
import app.slide.recycler.SlideRecyclerDelegate
import app.util2.ViewHelper

/**
 * page, items, reachedEnd and progressItem are shared by the scroll listener, pull-to-refresh and
 * the response handler, so every path that requests or resets the feed depends on them staying in
 * step.
 */
class HomeFragment : KeyedBindingFragment<BottomLayoutHolder>() {

    private val viewModel by viewModels<MainServiceViewModel>()

    /**
     * Next page to request; starts at 1, is raised only when a page returns at least one item, and
     * is set back to 1 by resetList.
     */
    private var page = 1
    /**
     * One request object is reused for every page; only its count is rewritten before each
     * submission.
     */
    var pageRequest: Option? = Option()
    /**
     * Holds every item loaded so far; each response is appended and the whole list is resubmitted
     * to the adapter.
     */
    private var items: ArrayList<Any>? = ArrayList()
    /**
     * Set by the fetchCountryServices callback and inserted into the feed at most once.
     */
    private var progressItem: CountryModel? = null
    /**
     * While true, the scroll listener stops asking for pages; only resetList clears it.
     */
    var reachedEnd = false
    private var categoryAdapter: CategoryAdapter? = null

    override fun createBinding(): BottomLayoutHolder = BottomLayoutHolder.inflate(layoutInflater)

    override fun onInit() {
        AdTrace.trackEvent(AdTraceEvent("ADTRACE_EVENT_TOKEN"))
    }

    override fun onPreload() {
        binding?.apply {
            loadingView.show()
            categoryAdapter = CategoryAdapter(CategoryClickHandler(this@HomeFragment))

            categoryRecycler.apply {
                // The third argument reverses the layout, so the strip starts from the far edge
                // instead of the near one.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
                adapter = categoryAdapter
            }

            animatedRecyclerView.apply {
                layoutManager = CustomLinearLayoutManager(activity)
                adapter = createAdapter()
            }

            lifecycleScope.launch {
                // Loads the next page once the list is scrolled to its end
                animatedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // canScrollVertically(1) is false once the list cannot move further down.
                        if (!reachedEnd && !recyclerView.canScrollVertically(1)) requestItems()
                    }
                })
                // The first page is requested only after the country services arrive, so
                // progressItem is already set when onItemsLoaded tries to inject it.
                CategoryRepository.fetchCountryServices(ItemListCallback2 { progressItem = it; requestItems() })
            }

            // Logged-out users go to registration; logged-in users who have not accepted the
            // posting rules first trigger a rule fetch handled by RuleAcceptCallback; everyone
            // else opens PostAdFragment.
            ViewHelper.setDebouncedClickListener(floatBtn) {
                if (AppPreferences.getInstance().getBoolean("is_login")) {
                    if (!AppPreferences.getInstance().getBoolean("is_add_rule_accept")) {
                        loadingView.show()
                        ServiceRepository.fetchByQuery(
                            "620e548eae65cd668083e434",
                            RuleAcceptCallback(this@apply, this@HomeFragment),
                        )
                    } else {
                        navigator?.openFragment(PostAdFragment())
                    }
                } else {
                    navigator?.openFragment(RegisterFragment())
                }
            }
            swipeRefresh.apply {
                setOnRefreshListener {
                    resetList()
                }
            }
        }
    }

    fun resetList() {
        binding?.apply {
            loadingView.show()
            reachedEnd = false
            page = 1
            // Clearing the recycled pool and attaching a fresh adapter drops view holders bound to
            // the old list; requestItems runs 100 ms after the empty adapter is in place.
            animatedRecyclerView.recycledViewPool.clear()
            items?.clear()
            val adapter = animatedRecyclerView
            // Launched in the activity's lifecycleScope rather than the fragment's.
            activity?.lifecycleScope?.launch {
                adapter.adapter = createAdapter()
                (adapter.adapter as? MultiTypeAdapter)?.submitList(null)
                delay(100L)
                requestItems()
            }
        }
    }

    override fun onReady() {
        binding?.loadingView?.show()
        CategoryRepository.fetchPopularCategories { categoryItems ->
            if (categoryItems != null) {
                // On a successful fetch, an extra category with a fixed title and the launcher
                // background icon is put first in the list.
                categoryItems.add(0, CategoryItem().apply {
                    title = "همه"
                    iconLink = R.drawable.ic_launcher_background
                })
                categoryAdapter?.let { adapter ->
                    val insertPosition = adapter.items.size
                    adapter.items.addAll(categoryItems)
                    adapter.notifyItemRangeInserted(
                        insertPosition,
                        categoryItems.size,
                    )
                }
                binding?.clickView?.setOnClickListener(
                    DispatchClickListener(
                        this, 0,
                    )
                )
                CategoryRepository.fetchAllCategories(AllCategoriesListener(this))
            } else {
                // When the popular categories come back null, the overlay is shown and
                // fetchAllCategories is never called.
                showLoadingOverlay()
                binding?.loadingView?.hide()
            }
        }
    }

    override fun onLoaded() {
        // Collection pauses while the fragment is below STARTED; collectLatest cancels work on an
        // older result when a newer one arrives, including the one-second delay below.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collectLatest { res ->
                val binding = binding ?: return@collectLatest
                binding.loadingView.hide()
                // The bottom layout fades in only while the first page is shown.
                if (page <= 1)
                    ViewHelper.showWithFade(binding.bottomLayout)

                // A Failure shows the overlay; any other non-success state just returns after the
                // loader is hidden.
                if (res !is Result2.Success) {
                    if (res is Result2.Failure) showLoadingOverlay()
                    return@collectLatest
                }

                val response = res.value
                runCatching {
                    // An empty body ends the block with null and leaves the refresh indicator as
                    // it is.
                    val responseJson = response.body()?.string() ?: return@runCatching null
                    val jsonObject = parseJsonObject(responseJson)
                    val handlingObj = jsonObject?.optJSONObject("data")
                    // The conversion runs on Dispatchers.IO; handlingObj is null when the JSON has
                    // no "data" object.
                    val resultHandler = withContext(Dispatchers.IO) {
                        handlingObj.toResultHolder()
                    }
                    onItemsLoaded(resultHandler)
                    delay(1000L)
                    binding.swipeRefresh.isRefreshing = false
                    responseJson
                }.onFailure {
                    // Cancellation from collectLatest is rethrown so it is not handled as a parse
                    // failure.
                    if (it is CancellationException) throw it
                    binding.swipeRefresh.isRefreshing = false
                    showLoadingOverlay()
                }
            }
        }
    }

    override fun releaseBinding() {
        // With pageRequest null, requestItems no longer sets a page count.
        categoryAdapter = null
        pageRequest = null
        items = null
    }

    override fun getScreenTitle(): String = "4"

    private fun requestItems() {
        // count carries the page number sent to the view model.
        pageRequest?.count = page

        binding?.loadingView?.show()

        viewModel.submitRequest(pageRequest)
    }


    /**
     * For example, page 1 returning 10 items grows the list to 10, injects progressItem if it has
     * items, sets page to 2 and submits the list; a later page returning an empty list sets
     * reachedEnd instead.
     */
    private fun onItemsLoaded(result: ResultHolder?) {
        if (result != null) {
            val newItems = result.items
            if (newItems != null) {
                items?.addAll(newItems)

                val progress = progressItem
                if (progress != null) {
                    val progressItems = progress.items
                    if (progressItems != null && progressItems.size > 0 &&
                        !items!!.any { it is CountryModel }
                    ) {
                        var injectIndex = items!!.indexOfFirst { it is ServiceListItem }
                        // With no ServiceListItem in the list, the progress item goes at the end.
                        if (injectIndex < 0) injectIndex = items!!.size
                        items!!.add(injectIndex, progressItem!!)
                    }
                }

                binding?.animatedRecyclerView?.apply {
                    val adapter = ViewHelper.getCustomAdapter(this)
                    adapter?.submitList(items)

                    // The layout animation plays only for the first page.
                    if (page == 1) scheduleLayoutAnimation()
                }

                val count = newItems.size

                if (count > 0) page++ else reachedEnd = true
            } else reachedEnd = true

            if (result.success) showPatternLock()
        } else showLoadingOverlay()
    }

    /**
     * Each delegate is keyed by its modelClass, so a later delegate with the same model class
     * would replace an earlier one in the map.
     */
    fun createAdapter(): MultiTypeAdapter {
        val typesMap = mutableMapOf<Class<*>, ViewBinder<*, *>>()

        // Add delegates to the map
        val sectionDelegate = SectionDelegate({ item ->
            val shortcut = item as? ShortcutItem
            if (shortcut != null) {
                // Shortcut fields are copied into a SlideItem so shortcuts open through the same
                // openSlideItem path as slides.
                val slideItem = SlideItem()
                slideItem.slideImage = shortcut.image
                slideItem.typeCode = shortcut.typeCode
                slideItem.typeName = shortcut.typeName
                slideItem.link = shortcut.link
                openSlideItem(slideItem)
            }
        }, 1)
        typesMap[sectionDelegate.modelClass] = sectionDelegate

        val slideRecyclerDelegate = SlideRecyclerDelegate({ item ->
            if (item is SlideItem) openSlideItem(item)
        })
        typesMap[slideRecyclerDelegate.modelClass] = slideRecyclerDelegate

        val slidePagerDelegate = SlidePagerDelegate({ item ->
            if (item is SlideItem) openSlideItem(item)
        })
        typesMap[slidePagerDelegate.modelClass] = slidePagerDelegate

        val slideGridDelegate = SlideGridDelegate({ item ->
            if (item is SlideItem) openSlideItem(item)
        })
        typesMap[slideGridDelegate.modelClass] = slideGridDelegate

        val promotionDelegate = PromotionDelegateAdapter({ item ->
            when (item) {
                is ServiceListItem -> {
                    navigator?.openFragment(
                        SellerPageFactory.newInstance(item.id),
                    )
                }
                is ShowAllItem -> {
                    navigator?.openFragment(CategoryFragment())
                }
                else -> {}
            }
        }, 0)
        typesMap[promotionDelegate.modelClass] = promotionDelegate

        val coverInfoAdapter = CoverInfoAdapter(1)
        typesMap[coverInfoAdapter.modelClass] = coverInfoAdapter

        // The adapter-level handler opens the seller page for a ServiceListItem.
        return MultiTypeAdapter(typesMap, { item ->
            if (item is ServiceListItem) {
                navigator?.openFragment(
                    SellerPageFactory.newInstance(item.id),
                )
            }
        })
    }

    companion object {
        /**
         * Exposes the private requestItems to callers that hold a fragment reference.
         */
        fun requestItems(fragment: HomeFragment) = fragment.requestItems()
    }
}
