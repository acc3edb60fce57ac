/*
 * Shows one order's items in a horizontal list and lets the user pick a return count per item or
 * submit a written return reason, sending the result through a shared view model. The order id
 * arrives in the "id" argument, which readArguments stores before onReady fetches the order.
 * LiveData observers registered in onLoaded forward results to dispatchers, and refreshTimer,
 * called with a loaded order, fills three amount labels and the list. Every fetch or submit first
 * shows the loading view.
 */
package app.order.detail

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CallbackDispatcher
import app.adapter.ShopDispatcher
import app.model2.UserOrderDetailModel
import app.shop.ui2.ItemListAdapter as ShopItemAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.ProfileFormBinding
import app.ui.callbacks.DispatchCallback
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.shop.ShopCancelOrderSelectDialog
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.lormevio.app.ui.widget.textbase.IrsansTextView
import kotlinx.coroutines.delay
import androidx.viewbinding.ViewBindings

class ShopOrderFragment : HiltWrapperFragment<ProfileFormBinding>() {

    override fun getScreenTitle(): String
        = "5"

    private val viewModel: ShopViewModel by viewModels()
    private var orderId: String? = null

    var totalDuration: Long = 0

    var reservedTime: Long = 0

    var elapsedTime: Long = 0

    var remainingTime: Long = 0


    /**
     * Inflates without a parent and binds each child by id, so a layout missing any listed view
     * fails at creation with that view's resource name rather than later.
     */
    override fun createBinding(): ProfileFormBinding {
        val view = layoutInflater
            .inflate(R.layout.fragmtent_profile_form, null, false)

        // Looks up a required child view; the first missing one is reported by its resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id))

        return ProfileFormBinding(
            view as RelativeLayout,
            required(R.id.backgroundView),
            required(R.id.resultText),
            required(R.id.inputField),
            required(R.id.upload),
            required(R.id.loadingView),
            required(R.id.userNameText),
            required(R.id.titleText),
            required(R.id.emailText),
            required(R.id.recyclerView),
            required(R.id.contentLayout),
            required<IrsansTextView>(R.id.permissionLabel).also {
                // The result is discarded, so this call only makes binding fail if that layout is
                // absent.
                required<LinearLayout>(R.id.backgroundLayout)
            },
            required(R.id.logoutButton),
            required(R.id.deleteText),
        )
    }

    override fun releaseBinding() {
        // Clears the item info set on the toolbar when the binding is released.
        toolbar?.setItemInfo(null)
    }

    override fun onReady() {
        binding?.loadingView?.show()
        viewModel.fetchById(orderId)
    }

    override fun onLoaded() {
        // Each observer forwards emissions to a dispatcher tagged with an integer;
        // categoryListView has two observers, so every emission reaches both in registration
        // order.
        viewModel.categoryListView.observe(viewLifecycleOwner, ShopDispatcher(this, 5))
        viewModel.categoryListView.observe(viewLifecycleOwner, app.ui.action.CallbackDispatcher(this, 8))
        viewModel.historyStateView.observe(viewLifecycleOwner, CallbackDispatcher(this, 6))
        viewModel.submitResultView.observe(viewLifecycleOwner, app.ui.action.CallbackDispatcher(this, 9))
        viewModel.cancelResultView.observe(viewLifecycleOwner, DispatchCallback(this, 4))
    }

    override fun onPreload() {
        // Returns early when there is no binding, so the non-null assertion below cannot throw.
        binding ?: return
        with(binding!!) {
            loadingView.show()
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    true)
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.isNestedScrollingEnabled = false
            // With no item animator, notifyItemChanged redraws the row without a change animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter = ShopItemAdapter { item ->
                ShopCancelOrderSelectDialog.showDialog(
                    activity,
                    item,
                    false
                ) { count ->
                    item.returnCount = count
                    binding?.let { curr ->
                        curr.loadingView.show()
                        val productId = item.stockId
                        val adapter = curr.recyclerView.adapter
                        if (adapter is ShopItemAdapter) {
                            val index = adapter.items.indexOfFirst {
                                it.stockId == productId
                            }
                            // indexOfFirst gives -1 when no item has that stockId, and then the
                            // list is left unchanged.
                            if (index >= 0) {
                                adapter.items[index] = item
                                adapter.notifyItemChanged(index)
                            }
                        }

                    }

                    submitOrder()
                }
            }

            ViewHelper.setDebouncedClickListener(buyView) {
                val content = "${inputField.text}"
                // A null text interpolates to the literal "null", so that string is rejected along
                // with empty and blank input.
                if (content.isNullOrEmpty() || content.isBlank() || content == "null") {
                    FancyToast.showToast(activity,
                                         "دلیل مرجوعی سفارش را وارد کنید.",
                                         FancyToast.ERROR)
                } else {

                    loadingView.show()

                    viewModel.fetchSendOrderByTemperature(
                        buildSubmitPayload()
                    )
                }
            }
        }
    }

    private fun buildSubmitPayload(): com.google.gson.JsonObject {
        // Null when the binding is gone or the adapter is another type, so the payload then
        // carries no item list.
        val listOfBasketItem = (binding?.recyclerView?.adapter as? ShopItemAdapter)?.items
        val desc = binding?.inputField?.text?.toString()
        return com.google.gson.internal.JsonConverter.orderRequest(orderId,
                                              "",
                                              "",
                                              desc, listOfBasketItem)
    }

    override fun readArguments(argument: Bundle) {
        // Missing key gives null, which fetchById then receives unchanged.
        orderId = argument.getString("id")
    }


    private fun submitOrder() {
        binding?.loadingView?.show()
        viewModel.submitData(buildSubmitPayload())
    }

    /**
     * The flag is ignored; this only shows loading and fetches the same order again.
     */
    fun reloadOrder(@Suppress("UNUSED_PARAMETER") done: Boolean) {
        binding?.loadingView?.show()
        viewModel.fetchById(orderId)
    }

    suspend fun refreshTimer(order: UserOrderDetailModel.UserOrderDetail) {
        val current = binding ?: return

        totalDuration = order.finalPrice
        elapsedTime = order.sendPrice
        remainingTime = order.packPrice

        // First label shows what remains after subtracting both other amounts, e.g. finalPrice
        // 1000, sendPrice 100, packPrice 50 shows 850.
        current.labelOne.text = com.google.gson.internal.CoroutineUtils.formatNumber(totalDuration - elapsedTime - remainingTime)
        current.labelFour.text = com.google.gson.internal.CoroutineUtils.formatNumber(elapsedTime)
        current.labelTwo.text = com.google.gson.internal.CoroutineUtils.formatNumber(remainingTime)

        // Suspends 100 ms between filling the labels and replacing the list.
        delay(100)

        // Gift items are not offered for return
        val returnable = order.products?.filter { obj -> obj.isGift.not() }

        val adapter =
            current.recyclerView.adapter as? ShopItemAdapter
        // When products is null the previous list is kept, but the submit below still runs.
        if (adapter != null && returnable != null) {
            adapter.items.clear()
            adapter.items.addAll(returnable)
            adapter.notifyDataSetChanged()
        }

        // Runs after the list swap, so the payload holds only the non-gift items.
        submitOrder()
    }

    companion object {
        val FACTORY = Factory()

        class Factory {
            // Stores the id under the same "id" key that readArguments reads; a null id is stored
            // as null.
            fun create(id: String?) = ShopOrderFragment().apply { arguments = bundleOf("id" to id) }
        }
    }
}
