/*
 * Shows a paged shop feed in a RecyclerView that is fed by the view model's cart flow. onReady
 * asks the view model for the current page, and onLoaded collects each result and passes it to
 * appendPage. appendPage adds the rows to the shared items list, advances page or sets isLastPage,
 * and hands the list to the adapter built by createAdapter. The scroll listener and swipe refresh
 * both drive this same cycle, and swipe refresh first resets page, isLastPage and items.
 */
package app.ui.shop2

import android.content.Intent
import androidx.appcompat.widget.toResultHolder
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.dialogs.parseJsonObject
import app.filter.items.ShopCategoryItem
import app.filter.items.ShopRowItem
import app.home.HomeSectionDelegate
import model.ResultHolder
import app.network.Result2
import app.shop.adapter.PromotionDelegateAdapter as PromotionSectionAdapter
import telsanix.PromotionSimpleAdapter
import app.shop.ui.ShopDelegateAdapter as PromotionSectionRowAdapter
import app.shop.section.ShopSectionAdapter
import app.slide.recycler.SlideRecyclerDelegate
import app.slide.ui.SlidePagerDelegate
import app.ui.binding.FragmentShopBinding
import app.util2.ViewHelper
import ui.slide.SlideGridDelegate
import com.lormevio.app.libs.recycler.layoutmanager.CustomLinearLayoutManager
import com.lormevio.app.models.items.CoverInfoItem
import com.lormevio.app.models.items.ShortcutItem
import com.lormevio.app.models.items.SlideItem
import com.lormevio.app.models.shop.ShopBestModel
import com.lormevio.app.models.shop.items.ShowAllItem
import com.lormevio.app.models.shop.promotion.PromotionSimpleModel
import com.lormevio.app.ui.activity.ChatActivity
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopFragment3 : HomeFragment<FragmentShopBinding>() {
    companion object {
        fun create() = ShopFragment3()
    }

    private val viewModel: ShopViewModel by viewModels()
    /**
     * Next page to request: it starts at 1 and appendPage raises it only after a non-empty page.
     */
    var page = 1
    /**
     * Set by appendPage when a page has no items; while it is true, the scroll listener stops
     * asking for more pages.
     */
    var isLastPage = false
    /**
     * Holds every row loaded so far and is passed whole to submitList on each append. While it is
     * null, items?.addAll does nothing.
     */
    var items: ArrayList<Any>? = ArrayList()

    override fun createBinding() = FragmentShopBinding.inflate(layoutInflater)


    override fun onReady() {
        binding?.progressBar?.show()
        // Copies the field into a local so the launched request uses the page number read at this
        // moment.
        val page = page
        // Runs in viewModelScope rather than the view's scope, so the request is tied to the view
        // model's lifetime.
        viewModel.viewModelScope.launch { viewModel.getCart(page) }
    }

    override fun onPreload() {
        binding?.apply {
            progressBar.show()
            recyclerView.apply {
                layoutManager = CustomLinearLayoutManager(activity)
                adapter = createAdapter()
                // Loads the next page and toggles the chat button with the scroll state
                ViewHelper.addPaginationListener(this, { if (!isLastPage) onReady() }, { visible ->
                    if (visible) {
                        if (chatFab.isShown) chatFab.hide()
                    } else if (!chatFab.isShown) {
                        chatFab.show()
                    }
                })
            }
            swipeRefresh.setOnRefreshListener {
                // The state is reset before onReady so that the new request asks for page 1 and
                // fills an empty list.
                onInit()
                page = 1
                isLastPage = false
                items = ArrayList()
                onReady()
            }
            ViewHelper.setDebouncedClickListener(chatFab) { startActivity(Intent(activity, ChatActivity::class.java)) }
        }
    }

    /**
     * Sets the list to null so later appends add nothing until a swipe refresh assigns a fresh
     * list.
     */
    override fun releaseBinding() {
        items = null
    }

    override fun getScreenTitle() = "5"


    override fun onLoaded() {
        // launchWhenStarted runs the collection only while the view lifecycle is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels work on an older emission when a new one arrives, which
            // includes its pending delay.
            viewModel.cartFlow.collectLatest {
                binding?.progressBar?.hide()
                when (it) {
                    is Result2.Success -> {
                        val response = it.value
                        // runCatching catches parsing or conversion errors and sends them to the
                        // overlay path.
                        runCatching {
                            response.body?.string()?.let { body ->
                                val data = parseJsonObject(body)?.optJSONObject("data")
                                // The conversion to a ResultHolder runs on the IO dispatcher, so
                                // it stays off the main thread.
                                val result = withContext(Dispatchers.IO) { data.toResultHolder() }
                                appendPage(result)
                                // The refresh spinner stays visible for one second after the rows
                                // are submitted.
                                delay(1000)
                                binding?.swipeRefresh?.isRefreshing = false
                            }
                        }.onFailure { e ->
                            if (e is CancellationException) throw e
                            binding?.swipeRefresh?.isRefreshing = false
                            showLoadingOverlay()
                        }
                    }
                    is Result2.Failure -> {
                        showLoadingOverlay()
                    }
                }
            }
        }
    }

    override fun onInit() {
        AdTrace.trackEvent(AdTraceEvent("EVENT_TOKEN"))
    }


    /**
     * A null result shows the overlay, a null item list ends paging, and an empty list also ends
     * paging. Example: page 1 returns 10 rows, so items grows to 10, the layout animation runs,
     * and page becomes 2. A later page with 0 rows sets isLastPage.
     */
    private fun appendPage(result: ResultHolder?) {
        if (result != null) {
            val pageItems = result.items
            if (pageItems != null) {
                items?.addAll(pageItems)
                binding?.recyclerView?.let {
                    ViewHelper.getCustomAdapter(it)?.submitList(items)
                    // page is checked before it is incremented below, so the layout animation
                    // plays only for the first page.
                    if (page == 1) it.scheduleLayoutAnimation()
                }
                if (pageItems.size > 0) {
                    page++
                } else {
                    isLastPage = true
                }
            } else {
                isLastPage = true
            }
            // Runs after the rows are handled, whether or not the page had items.
            if (result.success) showPatternLock()
        } else {
            showLoadingOverlay()
        }
    }

    fun createAdapter(): MultiTypeAdapter {
        // Binders are keyed by their modelClass. If a later binder reports the same class, it
        // replaces the earlier one, and LinkedHashMap keeps the earlier entry's position.
        val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
        PromotionSectionRowAdapter({ item ->
            when (item) {
                is ShortcutItem -> openSlideFragment(SlideItem().also {
                    it.slideImage = item.image
                    it.typeCode = item.typeCode
                    it.typeName = item.typeName
                    it.link = item.link
                })
            }
        }, 1).let {
            binders[it.modelClass] = it
        }
        HomeSectionDelegate({ item ->
            when (item) {
                is ShortcutItem -> openSlideFragment(SlideItem().also {
                    it.slideImage = item.image
                    it.typeCode = item.typeCode
                    it.typeName = item.typeName
                    it.link = item.link
                })
            }
        }, 2).let {
            binders[it.modelClass] = it
        }
        SlideRecyclerDelegate { it ->
            when (it) {
                is SlideItem -> openSlideFragment(it)
            }
        }.let {
            binders[it.modelClass] = it
        }
        SlidePagerDelegate { it ->
            when (it) {
                is SlideItem -> openSlideFragment(it)
            }
        }.let {
            binders[it.modelClass] = it
        }
        SlideGridDelegate { it ->
            when (it) {
                is SlideItem -> openSlideFragment(it)
            }
        }.let {
            binders[it.modelClass] = it
        }
        HomeSectionDelegate({ it ->
            when (it) {
                is ShopCategoryItem -> if (it.isParent) {
                    navigator?.openFragment(ShopCategoryFragment.FACTORY.newInstance(it.id.toString()))
                } else {
                    navigator?.openFragment(ShopFragment4.newInstance(it.id.toString()))
                }
            }
        }, 1).let {
            binders[it.modelClass] = it
        }
        ShopSectionAdapter({ it ->
            when (it) {
                is ShopRowItem -> navigator?.openFragment(ShopDetailFragment.newInstance(it.id))
                is ShowAllItem -> navigator?.openFragment(ShopDetailFragment2.newInstance(it.id))
                is CoverInfoItem -> navigator?.openFragment(ShopDetailFragment2.newInstance(it.uniqid))
            }
        }, 1).let {
            binders[it.modelClass] = it
        }
        PromotionSimpleAdapter { it ->
            when (it) {
                is ShopRowItem -> navigator?.openFragment(ShopDetailFragment.newInstance(it.id))
                is ShowAllItem -> navigator?.openFragment(ShopDetailFragment2.newInstance(it.id))
            }
        }.let {
            binders[it.modelClass] = it
        }
        PromotionSectionRowAdapter({ it ->
            when (it) {
                is ShopRowItem -> navigator?.openFragment(ShopDetailFragment.newInstance(it.id))
                is ShowAllItem -> navigator?.openFragment(ShopFragment.newInstance(it.id))
            }
        }, 0).let {
            binders[it.modelClass] = it
        }
        PromotionSectionAdapter({ it ->
            when (it) {
                is ShopRowItem -> navigator?.openFragment(ShopDetailFragment.newInstance(it.id))
            }
        }, 1).let {
            binders[it.modelClass] = it
        }

        // The trailing lambda handles clicks on PromotionSimpleModel and ShopBestModel. These
        // types have no binder registered above.
        return MultiTypeAdapter(binders) {
            when (it) {
                is PromotionSimpleModel -> navigator?.openFragment(ShopDetailFragment2.newInstance(it.promotionId))
                is ShopBestModel -> navigator?.openFragment(ShopFragment.newInstance(it.bestId))
            }
        }
    }
}
