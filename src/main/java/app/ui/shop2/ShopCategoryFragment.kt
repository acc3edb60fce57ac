/*
 * Shows a paged list of mixed shop content for one category and sends taps on its entries to other
 * screens. The arguments supply the category id, and loadData asks ShopViewModel for the current
 * page. observeState collects cartFlow, turns each successful response into a ResultHolder and
 * hands it to appendItems. appendItems adds the batch to a list that keeps growing, sends that
 * list to the adapter, and then either advances page or sets endReached, which the end-of-list
 * listener from setupViews checks before loading again. createAdapter maps each model class to a
 * binder whose click block opens the matching fragment.
 */
package app.ui.shop2

import android.os.Bundle
import androidx.appcompat.widget.toResultHolder
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.dialogs.parseJsonObject
import app.filter.items.ShopCategoryItem
import app.filter.items.ShopRowItem
import app.home.HomeSectionDelegate
import model.ResultHolder
import app.network.Result2
import app.shop.adapter.PromotionDelegateAdapter
import telsanix.PromotionSimpleAdapter
import app.shop.section.ShopSectionAdapter
import app.shop.ui.ShopDelegateAdapter
import ui.slide.SlideGridDelegate
import app.slide.ui.SlidePagerDelegate
import app.slide.recycler.SlideRecyclerDelegate
import app.ui.binding.ShopCategoryBinding
import androidx.core.os.bundleOf
import app.util2.ViewHelper
import com.lormevio.app.libs.recycler.layoutmanager.CustomLinearLayoutManager
import com.lormevio.app.models.items.CoverInfoItem
import com.lormevio.app.models.items.ShortcutItem
import com.lormevio.app.models.items.SlideItem
import com.lormevio.app.models.shop.ShopBestModel
import com.lormevio.app.models.shop.items.ShowAllItem
import com.lormevio.app.models.shop.promotion.PromotionSimpleModel
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopCategoryFragment : Dns() {

    private val viewModel: ShopViewModel by viewModels()

    /**
     * Set only by readArguments and passed unchanged to every loadCategoryItems call.
     */
    private var categoryId: String = ""
    /**
     * The next page to request starts at 1 and grows by one only after a non-empty batch, so a
     * failed request leaves it unchanged and the next load asks for the same page.
     */
    private var page = 1
    /**
     * Once true, the end-of-list listener stops calling loadData; nothing in this class sets it
     * back to false.
     */
    private var endReached = false

    /**
     * Holds every batch received so far, in arrival order, and the adapter is always given this
     * whole list rather than only the newest batch.
     */
    private val items = ArrayList<Any>()

    companion object {
        val FACTORY = Factory()

        class Factory {
            // The id is stored under "cat_id", the same key readArguments reads, so the two keys
            // must change together.
            fun newInstance(categoryId: String): ShopCategoryFragment {
                return ShopCategoryFragment().apply {
                    arguments = bundleOf(
                        "cat_id" to categoryId
                    )
                }
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return ShopCategoryBinding.inflate(layoutInflater)
    }

    override fun getPageId(): String = "5"

    override fun readArguments(argument: Bundle) {
        categoryId = argument.getString("cat_id").toString()
    }

    override fun observeState() {
        // launchWhenStarted suspends collection while the fragment is below STARTED, so responses
        // are handled only while it is started.
        lifecycleScope.launchWhenStarted {
            viewModel.cartFlow.collect { result ->
                binding<ShopCategoryBinding>()?.loadingView?.hide()

                if (result is Result2.Success) {
                    // Any other Throwable here stops the spinner and shows the overlay, as a failure does.
                    try {
                        // A success with no body, or a body whose string is null, skips the whole
                        // block, so the refresh indicator is left as it was.
                        result.value.body?.string()?.let { jsonStr ->
                            val json = parseJsonObject(jsonStr)
                            val data = json?.optJSONObject("data")
                            // Building the ResultHolder from JSON runs on the IO dispatcher, then
                            // the coroutine resumes in the lifecycle scope so that appendItems can
                            // touch views.
                            val holder = withContext(Dispatchers.IO) {
                                data.toResultHolder()
                            }
                            appendItems(holder)
                            // Keeps the pull-to-refresh indicator visible for one more second
                            // after the new items are submitted.
                            delay(1000)
                            binding<ShopCategoryBinding>()?.swipeRefresh?.isRefreshing = false
                        }
                    } catch (e: Throwable) {
                        // failures while reading or showing the page are reported like a failed request
                        if (e is CancellationException) throw e
                        binding<ShopCategoryBinding>()?.swipeRefresh?.isRefreshing = false
                        showLoadingOverlay()
                    }
                } else if (result is Result2.Failure) {
                    // A failed request only shows the overlay; page and endReached keep their
                    // values, so reaching the end again retries the same page.
                    showLoadingOverlay()
                }
            }
        }
    }

    override fun setupViews() {

        binding<ShopCategoryBinding>()?.apply {
            loadingView.show()
            recyclerView.apply {
                layoutManager = CustomLinearLayoutManager(activity)

                adapter = createAdapter()

                // The callback reloads only while endReached is false, and each load uses whatever
                // value page holds at that moment.
                ViewHelper.addEndReachedListener(this) {
                    if (endReached.not()) {
                        loadData()
                    }
                }
            }
            // A pull-to-refresh only clears the cart item in the view model; page, endReached and
            // items are not touched here.
            swipeRefresh.setOnRefreshListener {
                lifecycleScope.launch {
                    viewModel.clearCartItem()
                }
            }
        }
    }

    override fun onViewCreatedHook() {
    }

    override fun loadData() {
        binding<ShopCategoryBinding>()?.loadingView?.show()
        viewModel.loadCategoryItems(categoryId, page)
    }

    fun createAdapter(): MultiTypeAdapter {
        // Binders are keyed by their modelClass, so if two binders report the same class, the
        // later assignment replaces the earlier one.
        val binders = mutableMapOf<Class<*>, ViewBinder<*, *>>()

        val shortcutBinder = ShopDelegateAdapter(
            block = {
                if (it is ShortcutItem) {
                    // A shortcut is copied into a SlideItem (image, type code, type name and link)
                    // so that openSlideFragment serves both shortcuts and slides; every other
                    // SlideItem field keeps its default.
                    val item = SlideItem().apply {
                        this.slideImage = it.image
                        this.typeCode = it.typeCode
                        this.typeName = it.typeName
                        this.link = it.link
                    }
                    openSlideFragment(item)
                }
            },
            1
        )
        binders[shortcutBinder.modelClass] = shortcutBinder

        // Does the same shortcut-to-slide conversion as shortcutBinder, but passes 2 as the
        // trailing argument.
        val shortcutSectionBinder = HomeSectionDelegate(
            block = {
                if (it is ShortcutItem) {
                    val item = SlideItem().apply {
                        this.slideImage = it.image
                        this.typeCode = it.typeCode
                        this.typeName = it.typeName
                        this.link = it.link
                    }
                    openSlideFragment(item)
                }
            },
            2
        )
        binders[shortcutSectionBinder.modelClass] = shortcutSectionBinder

        val slideRecyclerBinder = SlideRecyclerDelegate(itemClick = { if (it is SlideItem) openSlideFragment(it) })
        binders[slideRecyclerBinder.modelClass] = slideRecyclerBinder

        val slidePagerBinder = SlidePagerDelegate(onClick = { if (it is SlideItem) openSlideFragment(it) })
        binders[slidePagerBinder.modelClass] = slidePagerBinder

        val slideGridBinder = SlideGridDelegate(block = { if (it is SlideItem) openSlideFragment(it) })
        binders[slideGridBinder.modelClass] = slideGridBinder

        val categoryBinder = ShopSectionAdapter(
            block = {
                if (it is ShopCategoryItem) {
                    // A parent category opens another ShopCategoryFragment for the child id, so
                    // categories nest screen on screen, while a leaf category opens ShopFragment4.
                    if (it.isParent) {
                        navigator?.openFragment(ShopCategoryFragment.FACTORY.newInstance(it.id.toString()))
                    } else {
                        navigator?.openFragment(ShopFragment4.newInstance(it.id.toString()))
                    }
                }
            },
            0
        )
        binders[categoryBinder.modelClass] = categoryBinder

        val rowBinder = ShopSectionAdapter(
            block = {
                if (it is ShopRowItem) {
                    navigator?.openFragment(ShopDetailFragment.newInstance(it.id))
                } else if (it is ShowAllItem) {
                    // ShowAllItem and CoverInfoItem both lead to ShopDetailFragment2, the first by
                    // id and the second by uniqid.
                    navigator?.openFragment(ShopDetailFragment2.newInstance(it.id))
                } else if (it is CoverInfoItem) {
                    navigator?.openFragment(ShopDetailFragment2.newInstance(it.uniqid))
                }
            },
            1
        )
        binders[rowBinder.modelClass] = rowBinder

        val promotionSimpleBinder = PromotionSimpleAdapter(
            clickBlock = {
                if (it is ShopRowItem) {
                    navigator?.openFragment(ShopDetailFragment.newInstance(it.id))
                } else if (it is ShowAllItem) {
                    navigator?.openFragment(ShopDetailFragment2.newInstance(it.id))
                }
            }
        )
        binders[promotionSimpleBinder.modelClass] = promotionSimpleBinder

        val promotionBinder = PromotionDelegateAdapter(
            block = {
                if (it is ShopRowItem) {
                    navigator?.openFragment(ShopDetailFragment.newInstance(it.id))
                }
            },
            1
        )
        binders[promotionBinder.modelClass] = promotionBinder

        val boxedShopBinder = ShopDelegateAdapter(
            block = {
                if (it is ShopRowItem) {
                    navigator?.openFragment(ShopDetailFragment.newInstance(it.id))
                } else if (it is ShowAllItem) {
                    // In this binder ShowAllItem opens ShopFragment, whereas rowBinder and
                    // promotionSimpleBinder send it to ShopDetailFragment2.
                    navigator?.openFragment(ShopFragment.newInstance(it.id))
                }
            },
            0
        )
        binders[boxedShopBinder.modelClass] = boxedShopBinder

        // Entries of type PromotionSimpleModel and ShopBestModel are routed through onItemClick
        // rather than through a binder block.
        return MultiTypeAdapter(
            binders,
            onItemClick = {
                if (it is PromotionSimpleModel) {
                    navigator?.openFragment(ShopDetailFragment2.newInstance(it.promotionId))
                } else if (it is ShopBestModel) {
                    navigator?.openFragment(ShopFragment.newInstance(it.bestId))
                }
            }
        )
    }

    private fun appendItems(result: ResultHolder?) {
        // A null holder shows the overlay and leaves items, page and endReached as they were.
        if (result == null) {
            showLoadingOverlay()
            return
        }

        val newItems = result.items
        if (newItems != null) {
            items.addAll(newItems)
            with(ViewHelper) {
                // The full accumulated list is submitted each time, not just newItems.
                binding<ShopCategoryBinding>()?.recyclerView?.let { getCustomAdapter(it) }?.submitList(items)
            }
            // The layout animation is scheduled only for the first page, so later pages are
            // appended without replaying it.
            if (page == 1) {
                binding<ShopCategoryBinding>()?.recyclerView?.scheduleLayoutAnimation()
            }
            // For example, if page 1 returns 10 entries, items holds 10 and page becomes 2; if
            // page 2 then returns 0 entries, endReached becomes true and page stays at 2.
            if (newItems.size > 0) {
                page++
            } else {
                endReached = true
            }
        } else {
            // A holder whose items field is null also ends paging, without submitting anything to
            // the adapter.
            endReached = true
        }
        // This check runs after the items are handled, including when items was null or empty.
        if (result.success) {
            showPatternLock()
        }
    }
}
