/*
 * Shows one invoice's checkout page. The invoice id arrives through the "id" argument, and
 * loadInvoice asks ShopViewModel to fetch it. Observers refresh the list or reload the invoice
 * when view-model state changes. An address picked in AddressConfirmFragment comes back as an
 * EventBus event, is copied into the shared addressInfo object, shown in the title and sent to the
 * view model as an update. Reloads also run shortly after resume and whenever the page turns
 * visible.
 */
package app.shop.checkout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter2.ViewBinder
import app.cropper.callback.CallbackAdapter
import festival.CallbackDispatcher
import app.adapter2.MultiTypeAdapter
import app.adapters2.MixedItemAdapter
import app.data.Choice
import app.data.Option
import app.shop.AddressConfirmFragment
import app.ui.binding.OrderDetailBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.models.shop.InvoiceModel
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.lormevio.app.ui.widget.shop.ShopOrderStatusView.OrderStatus
import events.AddressConfirmedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.reflect.KClass

class CheckoutFragment : BaseShopFragment() {

    /**
     * Read from the "id" argument in readArguments, then used both as the fetch key and as the
     * invoice_id of address updates.
     */
    var invoiceId: String? = null
    /**
     * Only IN_PACKING and SENT make buildActionList offer the receipt action.
     */
    var orderStatus: OrderStatus? = null
    var label: String? = null

    val viewModel by viewModels<ShopViewModel>()

    override fun getPageId(): String {
        return "5"
    }

    override fun readArguments(argument: Bundle) {
        // The key must match the one newInstance writes.
        invoiceId = argument.getString("id")
    }

    override fun createViewBinding(): ViewBinding {
        return OrderDetailBinding.inflate(layoutInflater)
    }

    override fun setupViews() {

        // The binding is cast to OrderDetailBinding, and a null binding skips the whole setup. The
        // loading view is shown before any data is requested.
        binding?.let {
            (it as OrderDetailBinding).loadingView.show()

            it.recyclerView.apply {

                this.isNestedScrollingEnabled = false
                // With no item animator, the full notifyDataSetChanged from observeViewModel
                // redraws rows without change animations.
                itemAnimator = null
                overScrollMode = View.OVER_SCROLL_NEVER
                this.layoutManager = LinearLayoutManager(activity)
                ViewHelper.addTopDivider(this)

                // Maps each model class to the binder that draws it. Only MixedItemAdapter's
                // modelClass is registered, so that is the only model type with a binder here.
                val typeInstances: MutableMap<Class<*>, ViewBinder<*, *>> = mutableMapOf()
                val mixedItemAdapter = MixedItemAdapter(1)
                typeInstances[mixedItemAdapter.modelClass] =
                    mixedItemAdapter
                val adapter = MultiTypeAdapter(typeInstances) {}
                this.adapter = adapter
            }
            // The same addressInfo instance that onAddressConfirmed fills is handed to
            // AddressConfirmFragment.
            ViewHelper.setDebouncedClickListener(it.changeAddressBtn) {
                navigator?.openFragment(
                    AddressConfirmFragment.newInstance(
                        this.addressInfo
                    )
                )
            }
        }
    }

    override fun setupToolbar() {
        toolbar?.setItemInfo(Option().apply {
            label = "factor"
            key = invoiceId
        })
    }

    override fun observeViewModel() {
        // Each new category list value only triggers a full refresh of what the adapter already
        // holds. The emitted value itself is not used.
        viewModel.categoryListView.observe(viewLifecycleOwner) {
            (binding as OrderDetailBinding?)?.recyclerView?.adapter?.notifyDataSetChanged()
        }
        // Both state streams react the same way: any emission refetches the invoice.
        viewModel.termsStateView.observe(viewLifecycleOwner) {
            loadInvoice()
        }
        viewModel.settingsStateView.observe(viewLifecycleOwner) {
            loadInvoice()
        }
        // The order fills the page and the pay reply opens the gateway.
        viewModel.categoryListView.observe(viewLifecycleOwner, CallbackAdapter(this, 7))
        viewModel.settingsStateView.observe(viewLifecycleOwner, CallbackDispatcher(this, 5))
    }

    var addressInfo = AddressConfirmedEvent()

    /**
     * Delivered on the main thread, so views can be touched here. Events arrive only after
     * registerToBus has run and before unregisterFromBus runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressConfirmed(event: AddressConfirmedEvent?) {

        // A null event is ignored, leaving addressInfo and the title unchanged.
        if (event != null) {
            // Fields are copied into the existing object rather than replacing it, so the instance
            // already passed to AddressConfirmFragment holds the new values.
            addressInfo.apply {
                stateId = event.stateId
                fullName = event.fullName
                building = event.building
                phoneNumber = event.phoneNumber
                stateTitle = event.stateTitle
                cityId = event.cityId
                cityTitle = event.cityTitle
                street = event.street
                postalCode = event.postalCode
            }
            // The fixed placeholder text is used when stateId or cityId is blank, null or the
            // literal text "null". Otherwise each part that passes hasText is appended, with a
            // separator after state, city and street. Example: stateTitle "A", cityTitle "B" and
            // everything else empty gives "A، B، ".
            binding?.let {
                (it as OrderDetailBinding).titleView.text =
                    if (addressInfo.stateId.isNullOrBlank() || addressInfo.stateId == "null"
                        || addressInfo.cityId.isNullOrBlank() || addressInfo.cityId == "null"
                    ) "آدرس (تعیین نشده)"
                    else
                        buildString {
                            if (com.google.gson.internal.CoroutineUtils.hasText(addressInfo.stateTitle)) {
                                append(addressInfo.stateTitle)
                                append("، ")
                            }
                            if (com.google.gson.internal.CoroutineUtils.hasText(addressInfo.cityTitle)) {
                                append(addressInfo.cityTitle)
                                append("، ")
                            }
                            if (com.google.gson.internal.CoroutineUtils.hasText(addressInfo.street)) {
                                append(addressInfo.street)
                                append("، ")
                            }
                            if (com.google.gson.internal.CoroutineUtils.hasText(addressInfo.building)) {
                                append("پلاک:")
                                append(addressInfo.building)
                            }
                            if (com.google.gson.internal.CoroutineUtils.hasText(addressInfo.postalCode)) {
                                append("کد پستی:")
                                append(addressInfo.postalCode)
                            }
                        }
            }
            binding?.let {
                (it as OrderDetailBinding).loadingView.show()
            }
            // Address fields map onto InvoiceModel names: fullName to name, street to address and
            // building to plate. The loading view shown just before marks the pending update.
            viewModel.updateCheckout(InvoiceModel().apply {
                invoice_id = invoiceId
                name = addressInfo.fullName
                phonenumber = addressInfo.phoneNumber
                post_code = addressInfo.postalCode
                state_id = addressInfo.stateId
                city_id = addressInfo.cityId
                address = addressInfo.street
                plate = addressInfo.building
            })
        }
    }

    override fun loadInvoice() {

        // A null binding skips only the loading view; the fetch still runs.
        binding?.let {
            (it as OrderDetailBinding).loadingView.show()
        }
        viewModel.fetchById(invoiceId)
    }

    override fun onResume() {
        super.onResume()

        // The 100 ms delay runs on the fragment's lifecycleScope, so the fetch is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            delay(100)
            loadInvoice()
        }
    }

    override fun buildActionList(): java.util.ArrayList<Choice>? {
        // Any other status, including null, returns null, meaning no action entries.
        val actionList =
            when (orderStatus) {
                OrderStatus.IN_PACKING, OrderStatus.SENT -> arrayListOf(
                    Choice().apply {
                        name = "factor"
                        id = R.drawable.ic_receipt
                    })
                else -> null
            }
        return actionList
    }

    override fun onUserVisibilityChanged(isVisible: Boolean) {
        // Here a reload runs only when visibility turns on.
        if (isVisible) {
            lifecycleScope.launch {
                delay(100)
                loadInvoice()
            }
        }
    }

    companion object {
        /**
         * Stores the id under "id", the key readArguments reads back.
         */
        fun newInstance(id: String?): CheckoutFragment {
            val fragment = CheckoutFragment()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun registerToBus() {
        // Needed for onAddressConfirmed to receive events. Each register must be matched by
        // unregisterFromBus so the bus does not keep holding the fragment.
        EventBus.getDefault().register(this)
    }

    override fun unregisterFromBus() {
        EventBus.getDefault().unregister(this)
    }
}
