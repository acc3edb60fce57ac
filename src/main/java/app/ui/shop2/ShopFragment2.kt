/*
 * Shows a list for one category, loaded through ShopViewModel by categoryId and page number. The
 * recycler is wired with a single item binder and an end-of-list listener that requests data again
 * while loaded is false. The category comes from the "id" argument set by newInstance and read
 * back in readArguments. Rating state updates are routed to a CallbackDispatcher created with this
 * fragment and the value 3.
 */
package app.ui.shop2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.dispatch.CallbackDispatcher
import app.filter.items.ShopCommentItem
import app.shop.adapter.ItemDelegateAdapter
import app.ui.binding.ShopFragment2Binding
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class ShopFragment2 : SheetFragment<ViewBinding>() {
    private val viewModel: ShopViewModel by viewModels()
    var categoryId: String = ""
    var page: Int = 1
    var loaded = false
    var items: ArrayList<ShopCommentItem> = ArrayList()

    override fun onReady() {
        (binding as ShopFragment2Binding?)?.loadingView?.show()
        // The loading view is shown before each request, including requests triggered by reaching
        // the end of the list.
        viewModel.getData(categoryId, page)
    }

    override fun onLoaded() {
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime rather than
        // the fragment's.
        viewModel.ratingStateView.observe(viewLifecycleOwner, CallbackDispatcher(this, 3))
    }

    override fun onPreload() {
        (binding as ShopFragment2Binding?)?.run {
            loadingView.show()
            recyclerView.layoutManager = LinearLayoutManager(activity)
            val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
            val itemBinder: ViewBinder<*, *> = ItemDelegateAdapter(1)
            // The binder is keyed by its own modelClass; LinkedHashMap keeps registration order.
            binders[itemBinder.modelClass] = itemBinder
            recyclerView.adapter = MultiTypeAdapter(binders, NoopListener)

            ViewHelper.addEndReachedListener(recyclerView) {
                // Each time the end is reached, onReady runs again with the current page until
                // loaded becomes true.
                if (!loaded) onReady()
            }
        }
    }

    override fun getScreenTitle(): String {
        return "5"
    }

    override fun createBinding(): ViewBinding {
        return ShopFragment2Binding.inflate(layoutInflater)
    }

    override fun releaseBinding() {

    }

    override fun readArguments(argument: Bundle) {
        // String templating turns a missing or null "id" into the text "null", so
        // newInstance(null) yields a categoryId of "null".
        categoryId = "${argument.getString("id")}"
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(id: String?) = ShopFragment2().apply { arguments = bundleOf("id" to id) }
    }
}
