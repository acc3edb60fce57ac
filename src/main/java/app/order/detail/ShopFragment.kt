/*
 * Shows one order's prices and non-gift products and lets the user submit a text for it. The order
 * id comes from the "id" argument stored by the factory. onReady shows the loading view and asks
 * the view model for that id. onLoaded observes the published result and passes it to
 * updateProductList, while the buy button sends the typed text with the same id.
 */
package app.order.detail

import androidx.core.os.bundleOf
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.adapters2.ItemAdapter
import app.ui.binding.SearchBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class ShopFragment() : HiltFragment<SearchBinding>() {

  val viewModel by viewModels<ShopViewModel>()

  var itemId: String? = null

  override fun getScreenTitle() = "5"

  override fun createBinding() = SearchBinding.inflate(layoutInflater)

  override fun releaseBinding() {

  }

  override fun readArguments(argument: Bundle) {
    itemId = argument.getString("id")
  }

  override fun onReady() {
    (binding as SearchBinding?)?.loadingView?.show()
    viewModel.fetchById(itemId)
  }

  override fun onLoaded() {
    viewModel.policyStateView.observe(viewLifecycleOwner, festival.CallbackDispatcher(this, 6))

    viewModel.categoryListView.observe(viewLifecycleOwner) {
      // updateProductList suspends on a 500 ms delay before filling the list, so it has to run in
      // a coroutine.
      lifecycleScope.launch { updateProductList(this@ShopFragment, it) }
    }
  }

  override fun onPreload() {
    (binding as SearchBinding?)?.apply {

      loadingView.show()

      productRecycler.apply {
        // The third argument reverses the layout, so the first item sits at the end edge of the
        // horizontal row.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false

        itemAnimator = null

        // Binders are keyed by the model class they render
        val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
        val itemBinder: ViewBinder<*, *> = ItemAdapter(2)
        // A later binder with the same model class would replace this one.
        binders[itemBinder.modelClass] = itemBinder
        adapter = MultiTypeAdapter(binders) {}
      }

      buyView.text = activity?.getText(R.string.title_authentication)

      ViewHelper.setDebouncedClickListener(buyView) {

        val text = searchEditText.text.toString()

        // A missing text comes through as the literal "null"
        if (TextUtils.isEmpty(text) || text.isBlank() || text == "null") {

          FancyToast.showToast(activity, "دلیل مرجوعی سفارش را وارد کنید.", FancyToast.ERROR)
        } else {

          loadingView.show()

          // Nothing here hides the loading view again after the request.
          viewModel.addPair(itemId, text)
        }
      }
    }
  }

  companion object {
      val FACTORY = Factory()

      class Factory {
          fun create(id: String?) = ShopFragment().apply { arguments = bundleOf("id" to id) }
      }
  }
}
