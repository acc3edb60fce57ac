/*
 * Loads a service listing page by page into a recycler view. When the list is scrolled to its end,
 * onReady writes the current page into the Option as count and asks the view model for that page.
 * onLoaded collects the view model's state flow, parses the response body's data object into a
 * ResultHolder off the main thread, and passes it to handleItems. handleItems appends the page to
 * the shared items list and moves currentPage forward after a non-empty page. After an empty or
 * missing page it sets isEndReached, which stops further requests.
 */
package app.ui.service

import android.os.Bundle
import androidx.appcompat.widget.toResultHolder
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.adapter2.MultiTypeAdapter
import app.adapters.CoverInfoAdapter
import app.dialogs.parseJsonObject
import app.network.Result2
import app.ui.binding.RecyclerScreenBinding
import app.util2.ViewHelper
import com.lormevio.app.libs.recycler.layoutmanager.CustomLinearLayoutManager
import com.lormevio.app.ui.viewmodel.service.MainServiceViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Option
import model.ResultHolder

class ServiceListFragment : ActionBindingFragment<ViewBinding>() {
    private var serviceModel: Option? = null

    val viewModel: MainServiceViewModel by viewModels()

    /**
     * Pages are counted from START_PAGE + 1, so the first request sends count 1.
     */
    private var currentPage = START_PAGE + 1

    /**
     * Every page is added here, and the whole list built up so far is submitted to the adapter
     * each time.
     */
    private val items = arrayListOf<Any>()
    private var isEndReached = false

    override fun createBinding(): ViewBinding{
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    override fun getScreenTitle(): String {
        return "4"
    }

    override fun readArguments(argument: Bundle) {
        serviceModel = argument.getSerializable("model") as? Option
    }

    override fun onPreload() {

        (binding as RecyclerScreenBinding?)?.loadingView?.show()

        val recyclerView = (binding as RecyclerScreenBinding?)?.recyclerView
        recyclerView?.let { rv ->

            rv.layoutManager = CustomLinearLayoutManager(rv.context)

            val binder = CoverInfoAdapter(1)
            rv.adapter = MultiTypeAdapter(
                linkedMapOf(binder.modelClass to binder),
                onItemClick = ResultHandler2(this)
            )

            with(ViewHelper) {
                // Fires when the list is scrolled to its end. Once isEndReached is set, no more
                // pages are requested.
                addEndReachedListener(rv) {
                    if (!isEndReached) {
                        onReady()
                    }
                }
            }
        }
    }

    override fun onReady() {
        serviceModel?.count = currentPage
        (binding as RecyclerScreenBinding?)?.loadingView?.show()
        viewModel.submitRequest(serviceModel) // Call the ViewModel method to start the request
    }

    override fun onLoaded() {

        lifecycleScope.launch {

            // collectLatest cancels the block still handling an older result when a new one
            // arrives, which is why a cancellation must not be turned into an overlay.
            viewModel.stateFlow.collectLatest { result ->

                (binding as RecyclerScreenBinding?)?.loadingView?.hide()

                when (result) {
                    is Result2.Success -> {
                        // Handle success
                        val value = result.value

                        // A failure while reading or parsing the body shows the overlay, and a
                        // cancellation is passed on.
                        runCatching { // Start catching exceptions
                            val body = value.body()
                            val jsonData = body?.string()

                            if (jsonData == null) {
                                return@runCatching // Skip if jsonData is null
                            }

                            val json = parseJsonObject(jsonData)

                            val jsonArrayData = json?.optJSONObject("data")

                            // The data object is converted on Dispatchers.IO. handleItems then
                            // runs back on the collecting coroutine's context.
                            handleItems(withContext(Dispatchers.IO) {
                                jsonArrayData.toResultHolder()
                            })

                        }.onFailure { e ->
                            if (e is CancellationException) throw e
                            showLoadingOverlay()
                        }
                    }
                    is Result2.Failure -> {
                        // Handle error
                        showLoadingOverlay()
                    }
                    // A null state only hides the loading view and shows nothing else.
                    null -> {}
                }
            }
        }
    }


    private fun handleItems(v: ResultHolder?) {

        if(v == null){
            showLoadingOverlay()
            return
        }

        val newItems = v.items
        newItems?.let {

            items.addAll(newItems)

            val recyclerView = (binding as RecyclerScreenBinding?)?.recyclerView

            recyclerView?.let { rv ->

                with(ViewHelper) { getCustomAdapter(rv) }?.submitList(items)

                // currentPage has not moved forward yet at this point, so the layout animation
                // plays only while it is still 1, that is, for the first page.
                if(currentPage == START_PAGE + 1) {
                    rv.scheduleLayoutAnimation()
                }
            }

            // Example: pages 1 and 2 return items, so currentPage becomes 3. Page 3 returns an
            // empty list, so isEndReached becomes true and scrolling stops loading.
            if (newItems.size > 0) {
                currentPage++
            } else {
                isEndReached = true
            }

        } ?: run {
            isEndReached = true
        }

        // This check runs after the items are handled, including when the page was empty or items
        // was null.
        if(v.success) {
            showPatternLock()
        }
    }


    companion object {
        const val START_PAGE = 0
    }

    /**
     * Clears the request model together with the binding.
     */
    override fun releaseBinding() {
        serviceModel = null
    }
}
