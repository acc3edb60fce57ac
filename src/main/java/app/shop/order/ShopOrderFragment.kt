/*
 * Shows one shop order for editing and payment. fetchOrder asks the view model for the order by
 * its id, and the reply fills orderItems with the order's non-gift products. Each later change (an
 * item count, a discount code, a send price or a discount price) goes through refreshOrder, which
 * rebuilds the request from orderItems plus editingItem and hands it back to the view model. When
 * a payment item is chosen, bindTotals combines the order's final price with the discount,
 * delivery and payment-item amounts to pick the label, colour and amount shown.
 */
package app.shop.order

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.coroutines.MiscUtils
import app.discount.PackItemModel
import app.discount.ShopOrderItem
import app.discount.PriceResponseModel.SentResponseItem as DateResponseModel
import app.model2.UserOrderDetailModel
import app.ui.binding.ShopDetailBinding
import app.ui.callbacks.DispatchCallback
import app.cropper.callback.CallbackAdapter
import androidx.core.os.bundleOf
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.google.gson.internal.CoroutineUtils
import com.google.gson.internal.JsonConverter
import com.google.gson.JsonObject
import festival.ScreenCallback
import kotlin.math.abs
import kotlinx.coroutines.launch

class ShopOrderFragment : BaseFragment<ShopDetailBinding>(){

    companion object Factory {
        /**
         * Returns the companion object itself.
         */
        val FACTORY get() = Factory

        /**
         * A null id becomes the text "null" through toString before it reaches newInstance.
         */
        fun create(id: String?) = newInstance(id.toString())

        fun newInstance(id: String): ShopOrderFragment {
            return ShopOrderFragment().apply {
                arguments = bundleOf(
                    "id" to id
                )
            }
        }
    }

    /**
     * Read from the "id" argument and sent with every fetch and order request.
     */
    private var orderId: String? = null
    private var paymentInfo: PackItemModel.PackItem? = null

    private val viewModel: ShopViewModel by viewModels()
    /**
     * Holds the order's non-gift products. Clicks never change these entries; count edits live
     * only in editingItem.
     */
    val orderItems = ArrayList<ShopOrderItem>()
    /**
     * Holds only the most recently clicked item, with its changed count; each click replaces the
     * earlier one.
     */
    var editingItem: ShopOrderItem? = null

    /**
     * Set from the order's finalPrice. bindTotals subtracts the other totals from it to get the
     * balance.
     */
    private var payableTotal = 0L
    var discountTotal = 0L
    var deliveryCost = 0L
    /**
     * Set from the chosen payment item's price, or 0 when no item is chosen.
     */
    var walletCredit = 0L
    private var paymentMethod: String? = null

    override fun getScreenId(): String = "5"

    override fun readArguments(argument: Bundle) {
        orderId = argument.getString("id")
    }

    override fun clearToolbarItem() {
        toolbar?.itemInfo = null
    }

    override fun inflateBinding(): ViewBinding = ShopDetailBinding.inflate(layoutInflater)

    override fun fetchOrder() {
        binding?.loading?.show()
        viewModel.fetchById(orderId)
        viewModel.loadBanners()
    }

    override fun observeViewModel() {
        // Every categoryListView value is passed on to the Result2 overload of loadOrderItems,
        // which ignores anything that is not a success.
        viewModel.categoryListView.observe(viewLifecycleOwner) { dismiss ->
            dismiss?.let(::loadOrderItems)
        }
        viewModel.stockStateView.observe(viewLifecycleOwner, DispatchCallback(this, 3))
        viewModel.brandStateView.observe(viewLifecycleOwner, ScreenCallback(this, 5))
        viewModel.historyStateView.observe(viewLifecycleOwner) { price ->
            bindOfflineD(price)
        }
        viewModel.submitResultView.observe(viewLifecycleOwner, CallbackAdapter(this, 8))
        viewModel.shippingResultView.observe(viewLifecycleOwner) { deliveryDate ->
            updateHeader(deliveryDate)
        }
    }

    override fun setupListeners() {
        binding?.orderRecyclerView?.setItemClickListener { type, item ->
            val updatedItem = item.copy()
            when (type) {
                "add" -> updatedItem.count++
                "minus" -> updatedItem.count--
            }
            editingItem = updatedItem
            refreshOrder()
        }

        binding?.run {
            // Loading shows as soon as listeners are set, before any reply arrives.
            loading.show()
            offCodeView.setCallBack {
                binding?.loading?.show()
                activity?.let(CoroutineUtils::hideKeyboard)
                // Resends the order request, so the entered discount code is included through
                // buildOrderRequest.
                refreshOrder()
            }

            ViewHelper.setDebouncedClickListener(buyView) {
                binding?.loading?.show()
                viewModel.submitOrder(buildOrderRequest())
            }
        }
    }

    /** The order detail request's result: a success shows its order. */
    private fun loadOrderItems(result: app.network.Result2<UserOrderDetailModel>) {
        (result as? app.network.Result2.Success)?.value?.data?.let { loadOrderItems(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun loadOrderItems(item: UserOrderDetailModel.UserOrderDetail) {
        lifecycleScope.launch {
            // Gift products are left out, so they never appear in the list or in the request.
            val orderProducts = item.products?.filter { !it.isGift }

            orderItems.clear()
            orderProducts?.let(orderItems::addAll)
            paymentMethod = item.payType
            payableTotal = item.finalPrice
            // The text shows the final price without the send and pack prices; for example, 150000
            // − 20000 − 5000 shows 125000.
            binding?.priceText?.text = CoroutineUtils.formatNumber(payableTotal - item.sendPrice - item.packPrice)
            // Runs inside the coroutine started on lifecycleScope, so the list is handed to the
            // recycler only after this wait.
            MiscUtils.delay(100)
            binding?.orderRecyclerView?.setItems(orderItems)
            refreshOrder()
        }
    }

    private fun updateHeader(deliveryDate: DateResponseModel?) {
        // A null reply counts as a delivery cost of 0.
        deliveryCost = deliveryDate?.sendPrice ?: 0L
        refreshOrder()
    }

    private  fun onShippingMethod(payItem: PackItemModel.PackItem?) {
        paymentInfo = payItem
        walletCredit = payItem?.price ?: 0L
        bindTotals()
    }

    private fun bindOfflineD(price: Long) {
        discountTotal = price
        refreshOrder()
    }

    /** The wallet charge reply carries no price, so it only ends the loading that onLoadingChanged showed. */
    private fun bindOfflineD(result: app.network.Result2<app.model2.WalletModel>) {
        binding?.loading?.hide()
    }

    fun onPaymentMethod(payItem: PackItemModel.PackItem?) {
        paymentInfo = payItem
        walletCredit = payItem?.price ?: 0L
        bindTotals()
    }

    private fun buildOrderRequest(): JsonObject {
        val code = binding?.offCodeView?.code
        // Works on copies so that writing the edited count leaves orderItems unchanged.
        val updated = orderItems.map { it.copy() }.toMutableList()

        editingItem?.let { selected ->
            updated.lastOrNull { it.stockId == selected.stockId }?.count =
                selected.count
        }

        return JsonConverter.orderRequest(
            orderId,
            paymentInfo?.id,
            code,
            "",
            updated,
        )
    }

    fun bindTotals() {
        binding?.run {
            ViewHelper.show(buyContainer)
            ViewHelper.show(scroller)

            orderRecyclerView.setItems(orderItems)

            subtitle?.text = CoroutineUtils.formatNumber(discountTotal)
            footerText?.text = CoroutineUtils.formatNumber(deliveryCost)
            oldPriceText?.text = CoroutineUtils.formatNumber(walletCredit)

            // Example: a discount of 20000, delivery of 10000 and a payment-item amount of 0 give
            // 30000. Against a payableTotal of 100000, the balance is 70000, which takes the green
            // branch and shows 70000. With a payableTotal of 25000, the balance is −5000, which
            // takes the red branch and shows 5000.
            val totalPayable = discountTotal + deliveryCost + walletCredit
            val balance = payableTotal - totalPayable

            // True only for the payType values "online" and "wallet". Any other payType, null
            // included, shows abs(totalPayable) in grey.
            val isOffline
                    = paymentMethod == "online" || paymentMethod == "wallet"

            val label: String
            val tint: Int
            val iconTint: Int
            val value: Long

            when {
                !isOffline -> {
                    label = "مبلغ سفارش"
                    tint = Color.GRAY
                    iconTint = Color.BLACK
                    value = abs(totalPayable)
                }
                balance >= 0 -> {
                    label = "مبلغ مرجوعی"
                    tint = Color.GREEN
                    iconTint = tint
                    value = abs(balance)
                }
                else -> {
                    label = "مبلغ قابل پرداخت"
                    tint = Color.RED
                    iconTint = tint
                    value = abs(balance)
                }
            }

            descriptionText?.apply {
                text = label
                setTextColor(tint)
            }
            ViewHelper.tintImage(tooman, iconTint)
            badgeText?.apply {
                text = CoroutineUtils.formatNumber(value)
                setTextColor(tint)
            }
        }
    }

    /**
     * state is never read, so every call shows loading and asks the view model for the list.
     */
    private fun onLoadingChanged(state: Boolean) {
        binding?.loading?.show()
        viewModel.fetchList()
    }

    /** The order request's result: a success's "data" holds the send price. */
    private fun updateHeader(result: app.network.Result2<transport.ApiResult<okhttp3.ResponseBody>>) {
        val body = (result as? app.network.Result2.Success)?.value?.body?.string()
        // A body that is not JSON counts as no send price.
        val reply = body?.let { runCatching { com.google.gson.Gson().fromJson(it, app.discount.PriceResponseModel::class.java) }.getOrNull() }
        updateHeader(reply?.data)
    }

    private fun refreshOrder() {
        binding?.loading?.show()
        // Each refresh shows loading and sends the rebuilt request, including any pending
        // editingItem count and the current discount code.
        viewModel.submitData(buildOrderRequest())
    }
}
