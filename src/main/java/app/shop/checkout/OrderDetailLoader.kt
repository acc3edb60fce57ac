/*
 * Fills the checkout screen from a UserOrderDetail. It copies the address fields into the
 * fragment's addressInfo and label, then parses the order type into orderStatus, which decides the
 * action buttons that appear and what their clicks open. After that it writes the order, contact,
 * price and payment text into the binding's views. After a short suspension it hands the product
 * list to the recycler's adapter. Click handlers read addressInfo, label and invoiceId when
 * clicked, not when set up. It must run in a coroutine because of the delay, and on the main
 * thread because it touches views.
 */
package app.shop.checkout

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.api.callbacks.ServiceRepository
import app.cache.actions.OrderFragment
import app.data.ParcelableItem
import app.model2.UserOrderDetailModel.UserOrderDetail
import app.dialogs.showPatternLock
import prefs.AppPreferences
import app.shop.AddressConfirmFragment
import app.shop.order.ShopOrderFragment
import app.util2.ViewHelper
import auth.RegisterFragment
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.shop.CancelOrderDialog
import com.lormevio.app.ui.widget.shop.ShopOrderStatusView.OrderStatus
import com.google.gson.internal.CoroutineUtils
import kotlinx.coroutines.delay

suspend fun CheckoutFragment.loadOrderDetail(orderInfo: UserOrderDetail) {
    // Returns at once when the view binding is gone, so nothing below touches views or state.
    val binding = binding ?: return
    ViewHelper.show(binding.scroller)

    // Copied into addressInfo so the address-change buttons below pass this order's address to
    // AddressConfirmFragment; label keeps the order code for the card-payment flow.
    addressInfo.fullName = orderInfo.name
    addressInfo.phoneNumber = orderInfo.number
    addressInfo.building = orderInfo.plate
    addressInfo.stateId = orderInfo.stateId
    addressInfo.cityId = orderInfo.cityId
    addressInfo.street = orderInfo.address
    addressInfo.postalCode = orderInfo.postCode
    label = orderInfo.orderCode

    // Throws when orderType is null or its uppercased text names no OrderStatus constant; for
    // example "waiting" becomes WAITING, but an unknown value stops the whole load before any
    // price is shown.
    orderStatus = OrderStatus.valueOf(orderInfo.orderType!!.uppercase())
    binding.statusView.setStatus(orderStatus!!)
    when (orderStatus) {
        OrderStatus.WAITING -> {
            // Only online and card payments get a pay button; other pay types leave payContainer
            // as it was.
            if (orderInfo.payType == "online") {
                ViewHelper.show(binding.payContainer)
                ViewHelper.setDebouncedClickListener(binding.payBtn) {
                    binding.loadingView.startLoading()
                    // Shows the loading view, then asks the view model to pay this invoice.
                    viewModel.payOrder(invoiceId)
                }
            } else if (orderInfo.payType == "card") {
                ViewHelper.show(binding.payContainer)
                binding.payBtn.text = "ارسال کد پیگیری"
                ViewHelper.setDebouncedClickListener(binding.payBtn) {
                    // Logged-in users must pass the pattern lock before OrderFragment opens for
                    // the order code in label; other users are sent to registration instead.
                    if (AppPreferences.getInstance().getBoolean("is_login")) {
                        showPatternLock(activity) {
                            navigator?.openFragment(
                                OrderFragment.FACTORY.newInstance(label)
                            )
                        }
                    } else {
                        navigator?.openFragment(RegisterFragment())
                    }
                }
            }
            binding.cancelOrderBtn.text = "ویرایش سفارش"
            ViewHelper.show(binding.cancelOrderBtn)
            ViewHelper.setDebouncedClickListener(binding.cancelOrderBtn) {
                navigator?.openFragment(
                    ShopOrderFragment.FACTORY.create(invoiceId)
                )
            }
            ViewHelper.show(binding.changeAddressBtn)
            ViewHelper.setDebouncedClickListener(binding.changeAddressBtn) {
                navigator?.openFragment(AddressConfirmFragment.newInstance(addressInfo))
            }
        }

        OrderStatus.PARTIAL, OrderStatus.PROCESS -> {
            binding.cancelOrderBtn.text = "لغو یا ویرایش سفارش"
            ViewHelper.show(binding.cancelOrderBtn)
            ViewHelper.setDebouncedClickListener(binding.cancelOrderBtn) {
                // The dialog offers two items. Each subtitle is the routing key read by
                // CancelOrderClickListener, and each sortOrder carries an icon drawable id rather
                // than a position.
                val listener = CancelOrderClickListener(this)
                val cancelItem = ParcelableItem().apply {
                    title = "لغو سفارش"
                    subtitle = "cancel"
                    sortOrder = R.drawable.ic_shop_cancel
                }
                val editItem = ParcelableItem().apply {
                    title = "ویرایش سفارش"
                    subtitle = "edit"
                    sortOrder = R.drawable.ic_shop_edit
                }
                val dialog = CancelOrderDialog.newInstance(
                    "لغو یا ویرایش سفارش", arrayOf(cancelItem, editItem)
                )
                dialog.show(childFragmentManager, "cancel")
                dialog.setListener(listener)
            }
            ViewHelper.show(binding.changeAddressBtn)
            ViewHelper.setDebouncedClickListener(binding.changeAddressBtn) {
                navigator?.openFragment(AddressConfirmFragment.newInstance(addressInfo))
            }
        }

        OrderStatus.SUBMIT, OrderStatus.SEND -> {
            // Returns are offered only when the order allows them; otherwise the button is hidden.
            // The query fetch passes its result to RulesDialogListener, which gets this binding
            // and fragment.
            if (orderInfo.canReturn) {
                binding.cancelOrderBtn.text = "مرجوع کردن مرسوله"
                ViewHelper.show(binding.cancelOrderBtn)
                ViewHelper.setDebouncedClickListener(binding.cancelOrderBtn) {
                    binding.loadingView.startLoading()
                    ServiceRepository.fetchByQuery(
                        "6277f2f5ff14488f1ae78070",
                        RulesDialogListener(binding, this)
                    )
                }
            } else ViewHelper.hide(binding.cancelOrderBtn)
            ViewHelper.hide(binding.changeAddressBtn)
            ViewHelper.show(binding.trackCodeContainer)
            binding.tracCode.text = orderInfo.trackCode
            ViewHelper.setDebouncedClickListener(binding.trackOpenBtn) {
                val myIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://tracking.post.ir/")
                )
                // NEW_TASK is required because the context comes from App.context rather
                // than this fragment's activity.
                myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                val context = App.context.get()
                // Tries the pinned browser package first. If starting it throws, the package is
                // cleared and the intent is retried so any app that handles the link can open it.
                // A null context skips both attempts.
                try {
                    myIntent.setPackage("com.android.chrome")
                    context?.startActivity(myIntent)
                } catch (ex: Exception) {
                    myIntent.setPackage(null)
                    context?.startActivity(myIntent)
                }
            }
            ViewHelper.setDebouncedClickListener(binding.tracCode) {
                // The safe cast gives null when the fragment has no activity; then nothing is
                // copied and no toast appears.
                val clipboard =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                if (clipboard != null) {
                    val clip = ClipData.newPlainText(
                        "label", binding.tracCode.text.toString()
                    )
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, "کد رهگیری در حافظه کپی شد.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        else -> {
            // Any other status, such as CANCEL or RETURNED, hides both action buttons.
            ViewHelper.hide(binding.changeAddressBtn)
            ViewHelper.hide(binding.cancelOrderBtn)
        }
    }

    binding.orderCodeView.text = orderInfo.orderCode
    binding.dateView.text = orderInfo.date

    binding.nameView.text = orderInfo.name
    binding.numberView.text = orderInfo.number
    binding.addressView.text = orderInfo.fullAddress

    binding.totalPriceView.text = CoroutineUtils.formatNumber(orderInfo.totalPrice)
    binding.finalPriceView.text = CoroutineUtils.formatNumber(orderInfo.finalPrice)
    // For orders not cancelled or returned, the remainder card appears only when the total exceeds
    // the final price; for example, a total of 500000 and a final price of 420000 shows 80000. A
    // zero or negative remainder leaves the card untouched.
    if (orderStatus != OrderStatus.CANCEL && orderStatus != OrderStatus.RETURNED) {
        val remaining = orderInfo.totalPrice - orderInfo.finalPrice
        if (remaining > 0) {
            ViewHelper.show(binding.cardView)
            binding.remainingView.text = CoroutineUtils.formatNumber(remaining)
        }
    }
    binding.sendPriceView.text = CoroutineUtils.formatNumber(orderInfo.sendPrice)
    binding.packPriceView.text = CoroutineUtils.formatNumber(orderInfo.packPrice)

    // Known pay-type codes become display labels; an unknown code is shown as received.
    val payType = when (orderInfo.payType) {
        "wallet" -> "کیف پول"
        "online" -> "آنلاین"
        "card" -> "کارت به کارت"
        "location" -> "در محل"
        else -> orderInfo.payType
    }
    binding.payTypeView.text = payType
    binding.payGatewayView.text = orderInfo.payGateway
    binding.payCodeView.text = orderInfo.payCode

    // The pack section is hidden entirely when the pack type has no text.
    if (CoroutineUtils.hasText(orderInfo.packType)) {
        binding.packTypeView.text = orderInfo.packType
    } else ViewHelper.hide(binding.packContainer)

    // Suspends for 200 ms before giving the products to the recycler's adapter; if the recycler
    // has no custom adapter, the list is dropped.
    delay(200)
    val adapter = ViewHelper.getCustomAdapter(binding.recycler)
    adapter?.submitList(orderInfo.products)
}
