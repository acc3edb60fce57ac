/*
 * Shop fragment that reads a shop id from its arguments, loads that shop through ShopViewModel and
 * attaches dispatcher observers to two view-model streams. Setup builds a horizontal, reverse-laid
 * product list served by a MultiTypeAdapter with one binder. It also sets up a debounced buy
 * button that needs non-blank text before it launches LoadAddressTask in the view model's scope.
 * Instances are made through FACTORY, which puts the id in the argument bundle.
 */
package app.shop.order

import androidx.core.os.bundleOf
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CallbackDispatcher
import app.adapter.ShopDispatcher
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.adapters2.ItemAdapter
import app.shop.tasks.LoadAddressTask
import app.ui.binding.SearchBinding
import app.util2.ViewHelper
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import kotlinx.coroutines.launch

class ShopFragment : ShopBaseFragment<SearchBinding>() {
    private var shopId: String? = null
    private val viewModel: ShopViewModel by viewModels()

    override fun inflateBinding(): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    override fun readArguments(argument: Bundle) {
        // shopId stays null when the bundle has no "id".
        shopId = argument.getString("id")
    }

    override fun getScreenId() = "5"
    override fun onInit() {}

    override fun loadShop() {
        binding?.loadingView?.show()
        viewModel.fetchById(shopId)
    }

    override fun observeViewModel() {
        viewModel.policyStateView.observe(
            viewLifecycleOwner,
            ShopDispatcher(this@ShopFragment, 4)
        )
        viewModel.categoryListView.observe(
            viewLifecycleOwner,
            CallbackDispatcher(
                this@ShopFragment,
                5
            )
        )
    }

    override fun setupViews() {
        binding?.run {
            loadingView.show()
            productRecycler.run {
                // With reverseLayout set to true, items start from the far end of the row.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
                overScrollMode = View.OVER_SCROLL_NEVER
                isNestedScrollingEnabled = false
                itemAnimator = null
                val binders = mutableMapOf<Class<*>, ViewBinder<*, *>>()
                val binder: ViewBinder<*, *> = ItemAdapter(2)
                // The binder is keyed by its own modelClass in the map handed to the adapter.
                binders[binder.modelClass] = binder
                adapter = MultiTypeAdapter(binders) {}
            }
            ViewHelper.setDebouncedClickListener(buyView) {
                val query = searchEditText.text.toString()
                // Empty text, whitespace-only text and the literal text "null" all fail this check
                // and show an error toast. For example, "  " fails isBlank.
                if (TextUtils.isEmpty(query) || query.isBlank() || query == "null") {
                    FancyToast.showToast(activity, "دلیل لغو سفارش را وارد کنید.", FancyToast.ERROR)
                    return@setDebouncedClickListener
                }
                loadingView.show()
                // A null shopId is replaced by an empty string.
                viewModel.viewModelScope.launch { LoadAddressTask(viewModel, shopId ?: "", query).run() }
            }
        }
    }

    companion object {
        val FACTORY = Factory()

        class Factory {
            // The id is stored under "id", the key that readArguments reads back.
            fun create(id: String?) = ShopFragment().apply { arguments = bundleOf("id" to id) }
        }
    }
}
