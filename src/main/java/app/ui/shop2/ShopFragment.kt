/*
 * Lists the rows of one category in a RecyclerView. readArguments stores the id argument as
 * categoryId. onPreload shows the loading view, hides the count and filter layouts and installs a
 * single-type adapter whose row clicks open ShopDetailFragment. onReady launches LoadRatingTask on
 * the view model's scope with the current categoryId. onLoaded observes logisticsStateView through
 * a ScreenCallback, and newInstance is how the id reaches the fragment.
 */
package app.ui.shop2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter2.MultiTypeAdapter
import app.adapters2.ItemAdapter
import app.filter.items.ShopRowItem
import app.shop.tasks.LoadRatingTask
import app.ui.binding.AnimatedListBinding2
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import festival.ScreenCallback
import kotlinx.coroutines.launch

class ShopFragment : ScreenFragment<ViewBinding>() {
    var categoryId = ""
    private val viewModel: Lazy<ShopViewModel> = viewModels()

    public override fun createBinding(): ViewBinding {
        val inflate = AnimatedListBinding2.inflate(layoutInflater)
        return inflate
    }

    public override fun releaseBinding() {
    }

    public override fun getScreenTitle(): String {
        return "5"
    }

    public override fun readArguments(bundle: Bundle) {
        // A missing id argument becomes the text "null" through toString.
        categoryId = bundle.getString("id").toString()
    }

    public override fun onPreload() {
        val binding = binding as AnimatedListBinding2?
        if (binding != null) {
            binding.loading.show()
            val viewHelper = ViewHelper
            viewHelper.hide(binding.countLayout)
            viewHelper.hide(binding.filterLayout)
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(activity)
            val itemAdapter = ItemAdapter(1)
            // Clicking a row opens the category screen for that row's id
            val multiTypeAdapter = MultiTypeAdapter(linkedMapOf(itemAdapter.modelClass to itemAdapter)) { item ->
                val navigator = navigator
                // Without a navigator the click does nothing.
                if (navigator != null) {
                    // A clicked item that is not a ShopRowItem passes a null id to
                    // ShopDetailFragment.newInstance.
                    val id = (if (item is ShopRowItem) item else null)?.id
                    val newInstance = ShopDetailFragment.newInstance(id)
                    navigator.openFragment(newInstance)
                }
            }
            recyclerView.adapter = multiTypeAdapter
            viewHelper.addTopDivider(recyclerView)
        }
    }

    public override fun onReady() {
        val binding = binding as AnimatedListBinding2?
        if (binding != null) binding.loading?.show()
        val viewModel = viewModel.value
        val str = categoryId
        // categoryId is copied into str first, so the coroutine uses the value it had at this
        // call.
        viewModel.viewModelScope.launch { LoadRatingTask(viewModel, str).run() }
    }

    public override fun onLoaded() {
        viewModel.value.logisticsStateView.observe(viewLifecycleOwner, ScreenCallback(this, 1))
    }


    companion object {
        @JvmStatic
        fun newInstance(id: String?): ShopFragment {
            val fragment = ShopFragment()
            val arguments = bundleOf(Pair("id", id))
            fragment.setArguments(arguments)
            return fragment
        }
    }

}
