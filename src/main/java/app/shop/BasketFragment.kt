/*
 * Runs the basket screen. It restores a saved order object from a private file, loads wishlist,
 * summary and category data through the shared view model, and sends seven view-model state
 * streams to dispatcher observers that each receive this fragment. bindPriceSummary works out the
 * shown amounts from the restored order, using its override price and skip flags, then starts a
 * request with the final price. resetBasketState clears those overrides, so the next summary goes
 * back to the stored price and charges. On resume, a filled basketId collapses the navigator and
 * opens order details for that id.
 */
package app.shop

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import events.AddressConfirmedEvent
import app.shop.checkout.CheckoutFragment as OrderDetailsFragment
import app.shop.tasks.CategoryLoader
import app.shop.tasks.LoadLongIdRequest
import app.shop.tasks.LoadWishlistTask
import app.shop.tasks.WishlistLoader
import app.ui.binding.BasketBinding2
import app.ui.callbacks.DispatchCallback
import app.adapter.CallbackDispatcher
import app.adapter.ShopDispatcher
import app.ui.action.CallbackDispatcher as StateObserver
import festival.ScreenCallback
import app.dispatch.CallbackDispatcher as ViewObserver
import app.util2.ViewHelper
import com.lormevio.app.App
import com.lormevio.app.libs.dialog.shop.ObserverDispatcher
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.google.gson.internal.CoroutineUtils
import kotlinx.coroutines.launch
import java.io.ObjectInputStream
import java.io.Serializable

class BasketFragment : BaseBasketFragment() {

    companion object

    /**
     * Read once, on first access, from "basket.det" by Java deserialization. Any exception while
     * opening or reading is printed and leaves the value null. Because the value is cached, later
     * changes such as those in resetBasketState act on this same instance.
     */
    val orderData: AddressConfirmedEvent? by lazy {
        var result: Serializable? = null
        try {
            val context: Context? = App.context.get()
            val fileIn = context?.openFileInput("basket.det")
            try {
                val input = ObjectInputStream(fileIn)
                try {
                    result = input.readObject() as Serializable?
                } finally {
                    // The object stream is closed first, and the outer finally still closes the
                    // file stream if building the object stream failed.
                    input.close()
                }
            } finally {
                fileIn?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result as AddressConfirmedEvent?
    }

    val viewModel by viewModels<ShopViewModel>()

    /**
     * Checked on every resume; while it stays filled, each resume opens order details again.
     */
    var basketId: String? = null

    /** ---------------- Lifecycle & Setup ---------------- **/

    override fun createBinding(): ViewBinding = BasketBinding2.inflate(layoutInflater)

    override fun setupListeners() {
        (binding as? BasketBinding2)?.apply {
            loadingView.show()
            // Each submitted code shows the loading view again and hides the keyboard before the
            // wishlist task runs with that code.
            offCodeView.setCallBack { code: String ->
                (binding as? BasketBinding2)?.loadingView?.show()
                activity?.let { CoroutineUtils.hideKeyboard(it) }
                viewModel.viewModelScope.launch { LoadWishlistTask(viewModel, code).run() }
            }
        }

        (binding as? BasketBinding2)?.titleView?.let { titleView ->
            ViewHelper.setDebouncedClickListener(titleView, TitleClickAction(this))
        }
    }

    /** ---------------- Data Loading ---------------- **/

    override fun loadShopData() {
        (binding as? BasketBinding2)?.loadingView?.show()

        viewModel.apply {
            viewModelScope.launch { WishlistLoader() }
            fetchSummary()

            val deliveryId = orderData?.deliveryId
            viewModelScope.launch { CategoryLoader(deliveryId.toString()) }
        }
    }

    /** ---------------- Observers ---------------- **/

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner removes every observer when the view is destroyed, so
        // a recreated view registers a new set without duplicates.
        viewModel.wishlistStateView.observe(viewLifecycleOwner, ObserverDispatcher(this, 5))
        viewModel.tagStateView.observe(viewLifecycleOwner, ShopDispatcher(this, 3))
        viewModel.historyStateView.observe(viewLifecycleOwner, CallbackDispatcher(this, 4))
        viewModel.supportStateView.observe(viewLifecycleOwner, StateObserver(this, 7))
        viewModel.sellerStateView.observe(viewLifecycleOwner, DispatchCallback(this, 2))
        viewModel.brandStateView.observe(viewLifecycleOwner, ScreenCallback(this, 4))
        viewModel.invoiceStateView.observe(viewLifecycleOwner, ViewObserver(this, 6))
    }

    override fun onResume() {
        super.onResume()
        // isFilled rejects null, empty and blank text and the literal "null".
        if (basketId.isFilled()) {
            navigator?.apply {
                collapse()
                // The id is copied to a local before the fragment is built, so the bundle holds
                // the value read at this point.
                val id = basketId
                openFragment(OrderDetailsFragment().apply {
                    arguments = Bundle().apply { putString("id", id) }
                })
            }
        }
    }

    /** ---------------- UI Logic ---------------- **/

    fun resetBasketState() {
        (binding as? BasketBinding2)?.offCodeView?.clearViews()
        // -1 means "no custom price", because bindPriceSummary only uses customPrice when it is
        // zero or more.
        orderData?.customPrice = -1L
        orderData?.isSkipPackaging = false
        orderData?.isSkipShipping = false
    }

    fun bindPriceSummary() {
        (binding as? BasketBinding2)?.let { currentBinding ->
            ViewHelper.apply {
                show(currentBinding.buyContainer)
                show(currentBinding.scroller)
            }

            // Example: customPrice -1, price 900, total 1000, shipping 50 with isSkipShipping
            // true, packaging 20. The result is price 900, shipping 0, packaging 20, discount 100
            // (profit row shown) and total 920.
            val price = orderData?.customPrice?.takeIf { it >= 0 } ?: orderData?.price ?: 0L
            val shipping = if (orderData?.isSkipShipping == true) 0L else orderData?.shipping ?: 0L
            val packaging = if (orderData?.isSkipPackaging == true) 0L else orderData?.packaging ?: 0L
            val discount = (orderData?.total ?: 0L) - price

            if (discount > 0) {
                ViewHelper.show(currentBinding.profitContainer)
                currentBinding.headerView.text = CoroutineUtils.formatNumber(discount)
            } else {
                ViewHelper.hide(currentBinding.profitContainer)
            }

            currentBinding.noteView.text = CoroutineUtils.formatNumber(price)
            currentBinding.footerView.text = CoroutineUtils.formatNumber(shipping)
            currentBinding.subtitleView.text = CoroutineUtils.formatNumber(packaging)
            currentBinding.totalView.text = CoroutineUtils.formatNumber(price + shipping + packaging)

            currentBinding.loadingView.show()
            // The request gets the item price only, without shipping or packaging.
            viewModel.viewModelScope.launch { LoadLongIdRequest(viewModel, price)() }
        }
    }

    override fun getScreenId(): String = "5"

    override fun clearToolbarInfo() {
        // Passing null clears any item info the toolbar shows.
        toolbar?.setItemInfo(null)
    }

    // A value counts as filled when it has visible text and is not the literal "null".
    private fun String?.isFilled(): Boolean =
        this != null && !TextUtils.isEmpty(this) && this.isNotBlank() && this != "null"
}
