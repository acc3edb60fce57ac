/*
 * On a successful result, this hides the loading view, waits 500 ms, and then shows a rule-type
 * ServiceRulesDialog whose detail and title come from the returned value's typeMap and encoders.
 * Clicking that dialog opens a CancelOrderDialog with two options. OrderTypeClickListener, given
 * the same fragment, receives the chosen option.
 */
package app.shop.checkout

import app.net.callback.ArchiveCallback
import app.coroutines.MiscUtils
import app.data.ParcelableItem
import app.data2.ValueEncoder
import app.ui.binding.OrderDetailBinding
import androidx.lifecycle.lifecycleScope
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.service.ServiceRulesDialog
import com.lormevio.app.libs.dialog.shop.CancelOrderDialog
import kotlinx.coroutines.launch

internal class RulesDialogListener(
    private val binding: OrderDetailBinding,
    private val fragment: CheckoutFragment
) : ArchiveCallback {
    override fun onResult(success: Boolean, value: ValueEncoder?) {
        // The loading view is hidden before the success check, so a failed result only removes the
        // spinner and shows nothing.
        binding.loadingView.hide()
        if (success) {
            // The launch runs in the fragment's lifecycleScope, so the delayed dialog is dropped
            // if that lifecycle ends first.
            fragment.lifecycleScope.launch {
                MiscUtils.delay(500L)
                // If the result succeeds but the value is null, no dialog appears.
                value?.let {
                    ServiceRulesDialog.Builder()
                        .activity(fragment.activity)
                        .type(ServiceRulesDialog.DialogType.RULE)
                        .detail(it.typeMap as String)
                        .title(it.encoders as String)
                        .click {
                            val item = ParcelableItem().apply {
                                title = "مرجوع کردن کل سفارش"
                                // The subtitle holds the key that tells the options apart, "all"
                                // here and "part" below, and sortOrder carries the icon drawable.
                                subtitle = "all"
                                sortOrder = R.drawable.baseline_element_24
                            }
                            val item2 = ParcelableItem().apply {
                                title = "مرجوع کردن قسمتی از سفارش"
                                subtitle = "part"
                                sortOrder = R.drawable.baseline_lightbulb_24
                            }
                            val dialog = CancelOrderDialog.newInstance("مرجوع کردن مرسوله",arrayOf(item, item2))
                            dialog.show(fragment.childFragmentManager, "cancel")
                            dialog.setListener(OrderTypeClickListener(fragment))
                        }
                        .build().show()
                }
            }
        }
    }
}
