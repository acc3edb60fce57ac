/*
 * Runs a text search that is routed by the shared categoryId. onPreload wires the input's editor
 * action, the search button and a filter spinner. search checks the query, resets the result area
 * inside searchView, and then either launches a coroutine or posts a JSON body to one of three
 * Retrofit APIs. Each request carries a listener bound to searchView.
 */
package app.detail

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.api.callbacks.CategoryRepository
import app.api.callbacks.ContentCallback
import app.api.callbacks.ItemListCallback
import app.api.callbacks.ServiceCallback
import app.api.callbacks.ServiceRepository
import app.api.callbacks.SharedClient
import app.data.LabelValue
import app.dialogs.categoryId
import app.dispatch.CallbackDispatcher
import app.ui.actions.SearchResultsHandler
import app.ui.actions.SearchResultsListener
import app.ui.actions.SearchResultsRefresher
import app.ui.actions.ShopSearchCoroutine
import app.ui.base.BaseBindingFragment
import app.ui.binding.SearchFragmentBinding
import app.ui.callbacks.ClickActionListener
import app.util2.ValueUtils
import app.util2.ViewHelper
import com.lormevio.app.libs.toast.FancyToast
import com.google.gson.JsonObject
import app.net.callback.ContentApi
import app.net.callback.FestivalApi
import app.net.callback.ServiceApi
import kotlinx.coroutines.launch

class SearchFragment : BaseBindingFragment<SearchFragmentBinding>() {

    var cover: String? = null

    override fun releaseBinding() {
        // Detaches the result adapter from searchView when the binding is released.
        binding?.searchView?.adapter = null
    }

    override fun createBinding() =
        SearchFragmentBinding.inflate(layoutInflater)

    override fun onPreload() {
        binding?.also {
            it.searchInput.setOnEditorActionListener(SubmitEditorActionListener(this))
            // Each entry pairs a shown label with a key. The first entry has a null key.
            it.locationSpinner.setItems(arrayListOf(
                createFilterOption("همه دسته ها", null),
                createFilterOption("اپلیکیشن", "app"),
                createFilterOption("کتاب", "book"),
                createFilterOption("صوت", "sound"),
                createFilterOption("فیلم", "film"),
                createFilterOption("مطلب", "post"),
                createFilterOption("رنگ و قلم", "paint")
            ))
            it.locationSpinner.setOnItemSelectedListener(CallbackDispatcher(this, 9))
            it.searchButton.setOnClickListener(ClickActionListener(this, 1))

            // For categoryId "4", "5" or "9" the spinner is hidden. These are the same three
            // values that take their own route in search.
            when (categoryId) {
                "4","5","9" -> ViewHelper.hide(it.locationSpinner)
            }
        }
    }

    fun createFilterOption(label: String, key: String?) =
        LabelValue().also { it.key = key; it.label = label }

    override fun readArguments(argument: Bundle) {
        argument.getBoolean("back")
    }

    fun search() {
        binding?.also {
            val query = it.searchInput.text?.toString()
            // isEmpty is true for both null and "", so either case shows a warning toast and sends
            // no request. A query of only spaces is not empty and still goes through.
            if (TextUtils.isEmpty(query)) {
                FancyToast.showToast(
                    activity, "متن خالی است!", FancyToast.WARNING
                )
                return
            }
            it.searchInput.clearFocus(); ValueUtils.hideKeyboard(it.searchInput)
            val searchView = it.searchView
            // Read once into a local, so the request body uses the cover value present at submit
            // time.
            val cover = cover
            // If searchView has no binding, the search stops here, after the keyboard has already
            // been hidden.
            val searchBinding = searchView.binding ?: return
            searchBinding.loadingView.show()
            // Old rows are cleared and the no-result view is hidden before any request starts, so
            // a new response begins from an empty list.
            searchView.adapter?.also { adapter ->
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
            ViewHelper.hide(searchBinding.noResultView)
            when (categoryId) {
                "5" -> {
                    // Category "5" does not enqueue a Retrofit call. Instead it launches
                    // ShopSearchCoroutine, with the view and the query, on the host activity's
                    // lifecycleScope.
                    ViewHelper.getFragmentActivity(searchView).lifecycleScope.launch(
                        block = ShopSearchCoroutine(searchView, query)
                    )
                    return
                }
                "4" -> {
                    val listener = SearchResultsListener(searchView)
                    val api = ServiceRepository.retrofit.create(ServiceApi::class.java)
                    val json = JsonObject()
                    json.addProperty("search_cover", "")
                    json.addProperty("search_value", query)
                    json.addProperty("search_cat", categoryId ?: "1,3")
                    // Retrofit's enqueue runs the call asynchronously. The listener reaches it
                    // wrapped in ServiceCallback.
                    api.search(json).enqueue(ServiceCallback(listener))
                }
                "9" -> {
                    val listener = SearchResultsHandler(searchView)
                    val api = CategoryRepository.retrofit.create(FestivalApi::class.java)
                    val json = JsonObject()
                    json.addProperty("search_cover", "")
                    json.addProperty("search_value", query)
                    json.addProperty("search_cat", categoryId ?: "1,3")
                    api.search(json).enqueue(ItemListCallback(listener))
                }
                else -> {
                    val listener = SearchResultsRefresher(searchView)
                    val api = SharedClient.client.create(ContentApi::class.java)
                    val json = JsonObject()
                    // Only this default route sends cover. The other two routes send an empty
                    // string.
                    json.addProperty("search_cover", cover)
                    json.addProperty("search_value", query)
                    // Here categoryId is null or any value other than "4", "5" or "9". When it is
                    // null, "1,3" is sent.
                    json.addProperty("search_cat", categoryId ?: "1,3")
                    api.search(json).enqueue(ContentCallback(listener))
                }
            }
        }
    }

    companion object
}
