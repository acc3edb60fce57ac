package app.shop

import androidx.fragment.app.viewModels
import app.address.AddressConfirmedEvent
import app.discount.PackItemModel.PackItem
import app.prefs.PrefUtils
import app.ui.binding.CheckoutBinding
import app.util.formatPrice
import app.util.hasText
import app.util2.ViewHelper
import app.util2.ViewHelper.setDebouncedClickListener
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckoutFragment : BaseFragment2() {

    private val binding: CheckoutBinding? get() = viewBinding as CheckoutBinding?

    val viewModel: ShopViewModel by viewModels()
    /**
     * Fields are overwritten in place by stored owner info and confirmed events, so this same
     * instance is passed on and persisted.
     */
    var address = AddressConfirmedEvent()
    var deliveryOption: PackItem? = null
    var productsPrice: Long = 0

    override val pageId: String get() = "5"

    override fun createBinding() = CheckoutBinding.inflate(layoutInflater)

    override fun initData() {
        binding?.loadingView?.show()
        viewModel.fetchSummary()
        viewModel.loadBanners()
        viewModel.loadShopData()

        // Copies field by field, so fields not listed here, such as shippingCost and basketName,
        // keep their current values.
        PrefUtils.getOwnerInfo { 
            it?.apply {
                address.finaddress = finaddress
                address.finAddress2 = finAddress2
                address.address1 = address1
                address.houseNo = houseNo
                address.unit = unit
                address.other = other
                address.mpenzPelak = mpenzPelak
                address.defaultAddress = defaultAddress
                address.floor = floor
                updateAddressText()
            }
        }
    }

    /**
     * Paired with unregister in onRelease; without registration onAddressConfirmed never fires.
     */
    override fun onSetup() { EventBus.getDefault().register(this) }
    override fun onRelease() { toolbar?.itemInfo = null; EventBus.getDefault().unregister(this) }

    /**
     * MAIN delivery lets updateAddressText touch views. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressConfirmed(event: AddressConfirmedEvent?) {
        event?.let {
            address.address1 = it.address1; address.finaddress = it.finaddress; address.mpenzPelak = it.mpenzPelak
            address.finAddress2 = it.finAddress2; address.houseNo = it.houseNo; address.unit = it.unit
            address.other = it.other; address.defaultAddress = it.defaultAddress; address.floor = it.floor
            updateAddressText()
        }
    }

    override fun bindObservers() {
        viewModel.wishlistStateView.observe(viewLifecycleOwner, this::handleState)
        viewModel.stockStateView.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.productListView.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.brandStateView.observe(viewLifecycleOwner) { handleState(it) }
    }

    override fun setupClickListeners() {
        binding?.loadingView?.show()
        val b = binding ?: return
        b.infoView.setDebouncedClickListener { navigator?.openFragment(AddressConfirmFragment.newInstance(address)) }
        b.amountView.setDebouncedClickListener { navigator?.openFragment(HostFragment()) }
    }

    fun updateAddressText() {
        // Without a view the text is not refreshed, but the address fields still hold the new
        // values.
        val b = binding ?: return
        // A blank address1 or unit, or the literal string "null", shows the unset placeholder
        // instead of a partial address.
        val text = if (address.address1.isNullOrBlank() || address.address1 == "null") "آدرس (تعیین نشده)"
                   else if (address.unit.isNullOrBlank() || address.unit == "null") "آدرس (تعیین نشده)"
                   else StringBuilder().apply {
                       if (address.houseNo.hasText()) { append(address.houseNo).append("، ") }
                       if (address.other.hasText()) { append(address.other).append("، ") }
                       if (address.defaultAddress.hasText()) { append(address.defaultAddress).append("، ") }
                       // This entry has no trailing separator; the name part adds its own leading
                       // one.
                       if (address.floor.hasText()) { append("کد پستی:").append(address.floor) }
                       if (address.finaddress.hasText()) { append("، به نام: ").append(address.finaddress) }
                   }.toString()

        b.titleView.text = text
        ViewHelper.show(b.addressHolder)
        ViewHelper.hide(b.addressProgress)
    }

    fun updateTotals() {
        val b = binding ?: return
        ViewHelper.show(b.buyContainer)
        ViewHelper.show(b.scroller)
        val shipping = address.shippingCost
        val option = deliveryOption?.price ?: 0L
        b.totalView.text = productsPrice.formatPrice()
        b.feeView.text = shipping.formatPrice()
        b.hintView.text = option.formatPrice()
        // Payable is products plus shipping plus the chosen option, which counts as 0 until one is
        // picked: 120000 + 15000 + 0 = 135000.
        b.payView.text = (productsPrice + shipping + option).formatPrice()
    }

    companion object
}
