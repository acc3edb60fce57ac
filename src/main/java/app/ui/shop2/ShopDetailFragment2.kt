/*
 * A paged list fragment that requests data for one product id and opens a detail screen when a row
 * is tapped. newInstance stores the id under "id", and readArguments copies it into productId
 * before loading. onPreload shows the loader, hides the count and filter bars and sets up the
 * recycler. onReady shows the loader again and asks the view model for the current page; reaching
 * the list end repeats that while loaded is false. onLoaded starts observing the view model's
 * state.
 */
package app.ui.shop2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter2.MultiTypeAdapter
import app.adapters2.ItemAdapter
import app.ui.action.CallbackDispatcher as StateObserver
import app.ui.binding.AnimatedListBinding2
import app.util2.ViewHelper
import app.filter.items.ShopRowItem
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class ShopDetailFragment2 : ListFragment<AnimatedListBinding2>() {

    companion object {
        @JvmStatic
        fun newInstance(id : String?) : ShopDetailFragment2 {
            return ShopDetailFragment2().apply {
                arguments = bundleOf("id" to id)
            }
        }
    }

    private var productId = ""
    var page = 1
    var loaded = false
    var relatedItems = arrayListOf<ShopRowItem>()
    private val viewModel by viewModels<ShopViewModel>()

    override fun releaseBinding() {

    }

    override fun getScreenTitle(): String {
        return "5"
    }

    override fun createBinding(): AnimatedListBinding2 {
        val binding = AnimatedListBinding2.inflate(layoutInflater)
        return binding
    }

    override fun onPreload() {
        binding?.let {
            it.loading.show()
            ViewHelper.hide(it.countLayout)
            ViewHelper.hide(it.filterLayout)
            with(it.recyclerView) {
                layoutManager = LinearLayoutManager(activity)
                adapter = MultiTypeAdapter<ShopRowItem>(ItemAdapter(1)) {
                    // A tapped row opens ShopDetailFragment for that row's id.
                    navigator?.openFragment(ShopDetailFragment.newInstance(it?.id))
                }
                ViewHelper.addTopDivider(this)
                ViewHelper.addEndReachedListener(this) {
                    if (!loaded) {
                        onReady()
                    }
                }
            }
        }
    }

    override fun readArguments(argument: Bundle) {
        // A missing id turns into the text "null" through toString, not an empty string.
        productId = argument.getString("id").toString()
    }

    override fun onReady() {
        binding?.loading?.show()
        viewModel.fetchData(productId, page)
    }

    override fun onLoaded() {
        // The observer is tied to the view lifecycle, so it stops when the fragment's view is
        // destroyed.
        viewModel.logisticsStateView.observe(viewLifecycleOwner, StateObserver(this, 5))
    }



}
