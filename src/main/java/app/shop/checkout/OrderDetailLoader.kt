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
import app.util2.ViewHelper.getCustomAdapter
import app.util2.ViewHelper.hide
import app.util2.ViewHelper.setDebouncedClickListener
import app.util2.ViewHelper.show
import auth.RegisterFragment
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.shop.CancelOrderDialog
import com.lormevio.app.ui.widget.shop.ShopOrderStatusView.OrderStatus
import com.google.gson.internal.CoroutineUtils
import kotlinx.coroutines.delay

/**
 * Requires a live view binding; if the view is already gone this returns without touching any
 * state.
 */
suspend fun CheckoutFragment.loadOrderDetail(orderInfo: UserOrderDetail) {
    val binding = binding ?: return
    binding.scroller.show()

    // addressInfo is filled from the order so the change-address buttons below open
    // AddressConfirmFragment with this order's address.
    addressInfo.fullName = orderInfo.name
    addressInfo.phoneNumber = orderInfo.number
    addressInfo.building = orderInfo.plate
    addressInfo.stateId = orderInfo.stateId
    addressInfo.cityId = orderInfo.cityId
    addressInfo.street = orderInfo.address
    addressInfo.postalCode = orderInfo.postCode
    label = orderInfo.orderCode

    // orderType must be non-null and, once upper-cased, match an OrderStatus constant name exactly
    // (e.g. "waiting" -> WAITING); otherwise this throws.
    orderStatus = OrderStatus.valueOf(orderInfo.orderType!!.uppercase())
    binding.statusView.setStatus(orderStatus!!)
    when (orderStatus) {
        OrderStatus.WAITING -> {
            // payType is matched exactly; any other value leaves the pay button hidden for a
            // waiting order.
            if (orderInfo.payType == "online") {
                binding.payContainer.show()
                binding.payBtn.setDebouncedClickListener {
                    binding.loadingView.startLoading()
                    viewModel.payOrder(invoiceId)
                }
            } else if (orderInfo.payType == "card") {
                binding.payContainer.show()
                binding.payBtn.text = "ارسال کد پیگیری"
                binding.payBtn.setDebouncedClickListener {
                    // Logged-in users pass the pattern lock before OrderFragment opens; everyone
                    // else is sent to registration instead.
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
            binding.cancelOrderBtn.show()
            binding.cancelOrderBtn.setDebouncedClickListener {
                navigator?.openFragment(
                    ShopOrderFragment.FACTORY.create(invoiceId)
                )
            }
            binding.changeAddressBtn.show()
            binding.changeAddressBtn.setDebouncedClickListener {
                navigator?.openFragment(AddressConfirmFragment.newInstance(addressInfo))
            }
        }

        OrderStatus.PARTIAL, OrderStatus.PROCESS -> {
            binding.cancelOrderBtn.text = "لغو یا ویرایش سفارش"
            binding.cancelOrderBtn.show()
            binding.cancelOrderBtn.setDebouncedClickListener {
                val listener = CancelOrderClickListener(this)
                val cancelItem = ParcelableItem().apply {
                    title = "لغو سفارش"
                    subtitle = "cancel"
                    // sortOrder carries the drawable resource id for the option's icon.
                    sortOrder = R.drawable.ic_shop_cancel
                }
                val editItem = ParcelableItem().apply {
                    title = "ویرایش سفارش"
                    // The subtitle values "cancel" and "edit" are the keys
                    // CancelOrderClickListener switches on; renaming one here makes that option do
                    // nothing.
                    subtitle = "edit"
                    sortOrder = R.drawable.ic_shop_edit
                }
                val dialog = CancelOrderDialog.newInstance(
                    "لغو یا ویرایش سفارش", arrayOf(cancelItem, editItem)
                )
                dialog.show(childFragmentManager, "cancel")
                dialog.setListener(listener)
            }
            binding.changeAddressBtn.show()
            binding.changeAddressBtn.setDebouncedClickListener {
                navigator?.openFragment(AddressConfirmFragment.newInstance(addressInfo))
            }
        }

        OrderStatus.SUBMIT, OrderStatus.SEND -> {
            if (orderInfo.canReturn) {
                binding.cancelOrderBtn.text = "مرجوع کردن مرسوله"
                binding.cancelOrderBtn.show()
                binding.cancelOrderBtn.setDebouncedClickListener {
                    binding.loadingView.startLoading()
                    // Loading starts before the query; the result goes to RulesDialogListener,
                    // which also receives the binding.
                    ServiceRepository.fetchByQuery(
                        "6277f2f5ff14488f1ae78070",
                        RulesDialogListener(binding, this)
                    )
                }
            } else binding.cancelOrderBtn.hide()
            binding.changeAddressBtn.hide()
            binding.trackCodeContainer.show()
            binding.tracCode.text = orderInfo.trackCode
            binding.trackOpenBtn.setDebouncedClickListener {
                val myIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://tracking.post.ir/")
                )
                // NEW_TASK is required because the context comes from App.context rather
                // than this fragment's activity.
                myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                // If the reference has been cleared, context is null and nothing is launched.
                val context = App.context.get()
                // Tries the pinned package first; if startActivity throws, the package is cleared
                // and the system picks a handler. The retry is not guarded.
                try {
                    myIntent.setPackage("com.android.chrome")
                    context?.startActivity(myIntent)
                } catch (ex: Exception) {
                    myIntent.setPackage(null)
                    context?.startActivity(myIntent)
                }
            }
            binding.tracCode.setDebouncedClickListener {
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
            binding.changeAddressBtn.hide()
            binding.cancelOrderBtn.hide()
        }
    }

    binding.orderCodeView.text = orderInfo.orderCode
    binding.dateView.text = orderInfo.date

    binding.nameView.text = orderInfo.name
    binding.numberView.text = orderInfo.number
    binding.addressView.text = orderInfo.fullAddress

    binding.totalPriceView.text = CoroutineUtils.formatNumber(orderInfo.totalPrice)
    binding.finalPriceView.text = CoroutineUtils.formatNumber(orderInfo.finalPrice)
    // The remaining amount is shown only for live orders with total above final, e.g. total
    // 120000, final 100000 -> 20000.
    if (orderStatus != OrderStatus.CANCEL && orderStatus != OrderStatus.RETURNED) {
        val remaining = orderInfo.totalPrice - orderInfo.finalPrice
        if (remaining > 0) {
            binding.cardView.show()
            binding.remainingView.text = CoroutineUtils.formatNumber(remaining)
        }
    }
    binding.sendPriceView.text = CoroutineUtils.formatNumber(orderInfo.sendPrice)
    binding.packPriceView.text = CoroutineUtils.formatNumber(orderInfo.packPrice)

    // Unknown pay types are shown as their raw value.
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

    if (CoroutineUtils.hasText(orderInfo.packType)) {
        binding.packTypeView.text = orderInfo.packType
    } else binding.packContainer.hide()

    delay(200)
    // If the recycler has no custom adapter, the product list is not shown.
    val adapter = binding.recycler.getCustomAdapter()
    adapter?.submitList(orderInfo.products)
}
