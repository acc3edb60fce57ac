/*
 * Shows a category's shop items in a list. To fill it, the code builds a JSON filter request and
 * hands it to the view model, and the inventory state is observed through a screen callback. The
 * request combines filterJson from the last FilterEvent with page, catId and the chosen sort.
 * Picking a sort from the header dialog or applying a filter both end in reloadData, which resets
 * the list and calls onReady again. EventBus registration happens in onInit and is undone in
 * releaseBinding.
 */
package app.ui.shop2

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.ItemAdapter
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import com.lormevio.app.libs.dialog.shop.ShopSortDialog
import events.FilterEvent
import app.filter.items.ShopRowItem
import app.filter.items.SortItem
import app.ui.binding.AnimatedListBinding2
import androidx.core.os.bundleOf
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import androidx.lifecycle.viewModelScope
import app.shop.tasks.JsonConfigLoader
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import festival.ScreenCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopFragment4 : DetailFragment<AnimatedListBinding2>() {

    override fun getScreenTitle(): String = "5"

    override fun createBinding() = AnimatedListBinding2.inflate(layoutInflater)
    /**
     * Stays null until a sort is chosen, and onReady then sends "view" as sort_type.
     */
    var sortItem: SortItem? = null
    var loaded = false
    var catId = ""
    /**
     * Holds the raw filter JSON from the last FilterEvent, which is also handed back to
     * FilterFragment as old_json.
     */
    var filterJson = ""
    /**
     * Sent as page in every request, and reloadData sets it back to 1.
     */
    var page = 1

    companion object {
        // The key for the arguments bundle
        private const val ARG_CAT_ID = "cat_id"

        fun newInstance(catId: String): ShopFragment4 {
            val fragment = ShopFragment4()
            fragment.arguments = bundleOf(ARG_CAT_ID to catId)
            return fragment
        }
    }

    override fun readArguments(argument: Bundle) {
        // A missing key gives null, and toString turns it into the text "null" rather than an
        // empty string.
        catId = argument.getString(ARG_CAT_ID).toString()
    }

    override fun onInit() {
        // Pairs with the unregister in releaseBinding, so onFilterApply only receives events
        // between the two calls.
        EventBus.getDefault().register(this)
    }

    override fun releaseBinding() {
        EventBus.getDefault().unregister(this)
    }

    override fun onReady() {
        (binding as? AnimatedListBinding2)?.loading?.show()
        lifecycleScope.launch {
            // Builds the filter off the main thread; for example, an empty filterJson, no sort,
            // page 1 and catId "7" give {"page":1,"cat_id":"7","sort_type":"view"}.
            val filter = withContext(Dispatchers.IO) {
                val sortId = sortItem?.sortId ?: "view"
                val filter: JsonObject =
                    with(filterJson) {
                        // Blank text and the literal "null" both start from an empty object; any
                        // other text is parsed, and its page, cat_id and sort_type keys are
                        // overwritten below.
                        if (isNotBlank() && this != "null")
                            JsonParser().parse(this) as JsonObject
                        else
                            JsonObject()
                    }
                filter.addProperty("page", page)
                filter.addProperty("cat_id", catId)
                filter.addProperty("sort_type", sortId)
                filter
            }
            // Runs in the view model's scope, so the call is tied to the view model rather than to
            // this fragment's lifecycleScope.
            viewModel.viewModelScope.launch { viewModel.JsonConfigLoader(filter) }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onPreload() {
        val binding = binding as? AnimatedListBinding2 ?: return
        binding.loading.show()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = createAdapter()

            ViewHelper.addTopDivider(this)
            // Reaching the end of the list runs onReady again only while loaded is false.
            ViewHelper.addEndReachedListener(this) { if (!loaded) onReady() }
        }
        with(binding) {
            ViewHelper.setDebouncedClickListener(filterBtn) {
                // FilterFragment receives the current filter as old_json, and its result comes
                // back through onFilterApply.
                navigator?.openFragment(FilterFragment().apply {
                    arguments = bundleOf(
                        "cat_id" to catId,
                        "old_json" to filterJson
                    )
                })
            }
            // The chosen sort goes through CategoryHeaderUpdater, which sets sortItem, updates
            // this header and calls reloadData.
            headerText.setOnClickListener { showCategoryMenu(CategoryHeaderUpdater(this@ShopFragment4)) }
        }
    }

    override fun onLoaded() {
        // Observes with the view's lifecycle owner, so updates stop once the view is destroyed.
        viewModel.inventoryStateView.observe(
            viewLifecycleOwner, ScreenCallback(this, 2))
    }

    val viewModel: ShopViewModel by viewModels()

    fun createAdapter() = listOf(ItemAdapter(1)).toMultiTypeAdapter {
        // Passes the clicked row's id to ShopDetailFragment.newInstance, or null when the item is
        // not a ShopRowItem.
        navigator?.openFragment(ShopDetailFragment.newInstance((it as? ShopRowItem)?.id))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterApply(event: FilterEvent?) {
        // Events with a null json are ignored, and the current filter stays in place.
        if (event != null && event.json != null) {
            filterJson = event.json ?: ""
            reloadData()
        }
    }

    fun reloadData() {
        (binding as? AnimatedListBinding2)?.let { b ->
            lifecycleScope.launch {
                (binding as? AnimatedListBinding2)?.loading?.show()
                // Resets state before onReady runs, so the next request starts at page 1 with an
                // empty item list and a new adapter.
                loaded = false
                page = 1
                b.recyclerView.recycledViewPool.clear()
                items.clear()
                b.recyclerView.adapter = createAdapter()
                ViewHelper.getCustomAdapter(b.recyclerView)?.submitList(null)
                // After a one-second pause, onReady reads whichever sortItem and filterJson are
                // set at that moment.
                delay(1000)
                onReady()
            }
        }
    }

    var items: ArrayList<ShopRowItem> = arrayListOf()

    /** Opens the sort choices; the chosen one goes to [onSort]. */
    fun showCategoryMenu(onSort: (SortItem) -> Unit) {
        // Shows no dialog when there is no binding; otherwise the header text anchors the dialog
        // and the current sortItem is passed along.
        val anchor = (binding as? AnimatedListBinding2)?.headerText ?: return
        ShopSortDialog.showDialog(anchor, sortItem, onSort)
    }

    /**
     * Keys each binder by its modelClass, so a later binder with the same class replaces an
     * earlier one.
     */
    private fun List<ViewBinder<*, *>>.toMultiTypeAdapter(onItemClick: (Any) -> Unit) =
        MultiTypeAdapter(associateBy { it.modelClass }, onItemClick)
}
