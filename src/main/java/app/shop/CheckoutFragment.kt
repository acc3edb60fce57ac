/*
 * A checkout screen that collects a delivery address, shows it as one line of text and adds up
 * product, shipping and delivery-option prices. initData preloads the address from stored owner
 * info, and address events from the EventBus overwrite its fields; both paths end in
 * updateAddressText. The listener classes write basketName and deliveryOption back into this
 * fragment's public fields.
 */
package app.shop

import androidx.fragment.app.viewModels
import events.AddressConfirmedEvent
import app.discount.PackItemModel.PackItem
import app.prefs.PrefUtils
import app.ui.binding.CheckoutBinding
import com.google.gson.internal.CoroutineUtils
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckoutFragment : BaseFragment2() {

    val viewModel: ShopViewModel by viewModels()
    /**
     * BasketNameChangedListener shares this object, and the address confirm screen receives it
     * too. The event handlers copy fields into it instead of replacing it.
     */
    var address = AddressConfirmedEvent()
    var deliveryOption: PackItem? = null
    /**
     * Starts at 0; updateTotals adds it to shipping and the option price to get the payable
     * amount.
     */
    var productsPrice: Long = 0

    override val pageId: String get() = "5"

    override fun createBinding() = CheckoutBinding.inflate(layoutInflater)

    override fun initData() {
        binding?.loadingView?.show()
        viewModel.fetchSummary()
        viewModel.loadBanners()
        viewModel.loadShopData()

        // Fields are copied only when the stored owner info is non-null, and basketName and
        // shippingCost are left as they were.
        PrefUtils.getOwnerInfo { 
            it?.apply {
                address.fullName = fullName
                address.phoneNumber = phoneNumber
                address.stateId = stateId
                address.stateTitle = stateTitle
                address.cityId = cityId
                address.cityTitle = cityTitle
                address.building = building
                address.street = street
                address.postalCode = postalCode
                updateAddressText()
            }
        }
    }

    /**
     * Paired with unregister in releaseBinding; without registration onAddressConfirmed never fires.
     */
    override fun onSetup() { EventBus.getDefault().register(this) }
    /**
     * Unregistering here stops events from reaching a fragment whose binding has been released.
     */
    override fun releaseBinding() { toolbar?.itemInfo = null; EventBus.getDefault().unregister(this) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressConfirmed(event: AddressConfirmedEvent?) {
        // A null event is ignored, and only address fields are copied, so basketName and
        // shippingCost survive a confirmation.
        event?.let {
            address.stateId = it.stateId; address.fullName = it.fullName; address.building = it.building
            address.phoneNumber = it.phoneNumber; address.stateTitle = it.stateTitle; address.cityId = it.cityId
            address.cityTitle = it.cityTitle; address.street = it.street; address.postalCode = it.postalCode
            updateAddressText()
        }
    }

    override fun bindObservers() {
        // All four streams feed handleState and are tied to the view lifecycle.
        viewModel.wishlistStateView.observe(viewLifecycleOwner, this::handleState)
        viewModel.stockStateView.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.productListView.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.brandStateView.observe(viewLifecycleOwner) { handleState(it) }
    }

    override fun setupClickListeners() {
        binding?.loadingView?.show()
        val b = binding ?: return
        ViewHelper.setDebouncedClickListener(b.infoView) { navigator?.openFragment(AddressConfirmFragment.newInstance(address)) }
        ViewHelper.setDebouncedClickListener(b.amountView, CheckoutValidator(this))
    }

    fun updateAddressText() {
        val b = binding ?: return
        // A blank stateId or cityId, or the literal string "null", shows the unset placeholder
        // instead of a partial address.
        val text = if (address.stateId.isNullOrBlank() || address.stateId == "null") "آدرس (تعیین نشده)"
                   else if (address.cityId.isNullOrBlank() || address.cityId == "null") "آدرس (تعیین نشده)"
                   else StringBuilder().apply {
                       // Each present part adds its own separator. For example, stateTitle S,
                       // cityTitle C, postalCode 1 and fullName N give "S، C، کد پستی:1، به نام:
                       // N".
                       if (CoroutineUtils.hasText(address.stateTitle)) { append(address.stateTitle).append("، ") }
                       if (CoroutineUtils.hasText(address.cityTitle)) { append(address.cityTitle).append("، ") }
                       if (CoroutineUtils.hasText(address.street)) { append(address.street).append("، ") }
                       if (CoroutineUtils.hasText(address.postalCode)) { append("کد پستی:").append(address.postalCode) }
                       if (CoroutineUtils.hasText(address.fullName)) { append("، به نام: ").append(address.fullName) }
                   }.toString()

        // The address block is shown and its spinner hidden in every case, the placeholder
        // included.
        b.titleView.text = text
        ViewHelper.show(b.addressHolder)
        ViewHelper.hide(b.addressProgress)
    }

    fun updateTotals() {
        val b = binding ?: return
        ViewHelper.show(b.buyContainer)
        ViewHelper.show(b.scroller)
        // For example, products 100000, shipping 20000 and an option priced 5000 show 125000 to
        // pay. No option counts as 0.
        val shipping = address.shippingCost
        val option = deliveryOption?.price ?: 0L
        b.totalView.text = CoroutineUtils.formatNumber(productsPrice)
        b.feeView.text = CoroutineUtils.formatNumber(shipping)
        b.hintView.text = CoroutineUtils.formatNumber(option)
        b.payView.text = CoroutineUtils.formatNumber(productsPrice + shipping + option)
    }

    companion object
}
