/*
 * Shows one order's details. The order id comes in through the fragment arguments and is passed to
 * the shared view model, whose observed results fill the header texts, tint the footer by status
 * and fill a product list. onPreload sets up the list and the checkout button, onLoaded registers
 * the observers, and onReady requests a load. Every load or reload shows loadingView before
 * calling the view model. orderId must be set by readArguments before these run, or null is passed
 * on.
 */
package app.order.detail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.adapters2.MixedItemAdapter
import app.dialogs.showMessageDialog
import app.shop.checkout.CheckoutFragment
import app.ui.binding.ProfileDetailBinding
import app.util2.ViewHelper
import com.google.gson.internal.CoroutineUtils
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderDetailFragment : HiltBindingFragment<ViewBinding>() {

    val viewModel: ShopViewModel by viewModels()
    /**
     * Set only by readArguments from the "id" key, and null when that key is absent.
     */
    var orderId: String? = null

    override fun createBinding(): ViewBinding {
        return ProfileDetailBinding.inflate(layoutInflater)
    }

    override fun onPreload() {
        // A null binding means there is no view, so setup is skipped.
        val binding = binding as ProfileDetailBinding? ?: return
        binding.loadingView.show()

        binding.productRecycler.apply {
            isNestedScrollingEnabled = false
            itemAnimator = null
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(activity)
            ViewHelper.addTopDivider(this)
            // The adapter picks a binder by the model's class. The map holds one binder, keyed by
            // MixedItemAdapter's modelClass, so items of any other class have no binder.
            val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
            val binder: ViewBinder<*, *> = MixedItemAdapter(1)
            binders[binder.modelClass] = binder
            adapter = MultiTypeAdapter(binders, NoOpCallback2)
        }
        ViewHelper.setDebouncedClickListener(binding.showOrder) {
            // Opens checkout for the same orderId, which may be null.
            navigator?.openFragment(CheckoutFragment.newInstance(orderId))
        }
    }

    override fun onLoaded() {
        viewModel.bannerUnchargedView.observe(viewLifecycleOwner) { detail ->
            lifecycleScope.launch {
                // The binding is checked again inside the coroutine, since it may be gone by the
                // time the coroutine runs.
                val binding = binding as ProfileDetailBinding? ?: return@launch
                with(binding) {
                    ViewHelper.show(scroller)

                    boldLabel.text = detail.orderCode
                    subtitleView.text = detail.reason
                    primaryTextView.text = detail.orderCode
                    secondaryTextView.text = detail.date
                    titleView.text = CoroutineUtils.formatNumber(detail.price)

                    // Colors are #AARRGGBB. Each background is its text color at alpha 0x22, a
                    // faint tint of it. A status matching none of the four constants leaves the
                    // drawable uncolored and the footer text unchanged.
                    footerLayout.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = ViewHelper.compactGap.toFloat()
                        when (detail.status) {
                            STATE_PAYED -> {
                                setColor(Color.parseColor("#223df294"))
                                footerNoteView.setTextColor(Color.parseColor("#3df294"))
                                footerNoteView.text = "کالاها دریافت شد"
                            }
                            STATE_LATE -> {
                                setColor(Color.parseColor("#22f02711"))
                                footerNoteView.setTextColor(Color.parseColor("#f02711"))
                                footerNoteView.text = "لغو شده توسط مشتری"
                            }
                            STATE_UNCHARGED -> {
                                setColor(Color.parseColor("#223df294"))
                                footerNoteView.setTextColor(Color.parseColor("#3df294"))
                                footerNoteView.text = "تایید شده جهت ارسال کالاها"
                            }
                            STATE_NEW -> {
                                setColor(Color.parseColor("#22ffd417"))
                                footerNoteView.setTextColor(Color.parseColor("#ffd417"))
                                footerNoteView.text = "در حال بررسی"
                                // Only the "new" status shows imageView. Confirming its dialog
                                // shows the loader and asks the view model for this order again.
                                imageView.apply {
                                    ViewHelper.show(this)
                                    ViewHelper.setDebouncedClickListener(this) {
                                        showMessageDialog(
                                            activity,
                                            "آیا از لغو درخواست مرجوعی مطمئن هستید؟"
                                        ) {
                                            loadingView.show()
                                            viewModel.getOrderById(orderId)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Waits half a second after the header is filled, then submits the products.
                    // Gift items are removed, and a null products list is submitted as null.
                    delay(500)
                    ViewHelper.getCustomAdapter(productRecycler)?.submitList(
                        detail.products?.filterNot {
                            it.isGift
                        }
                    )
                }
            }
        }

        // Any emission here reloads the same order, showing the loader first.
        viewModel.policyStateView.observe(viewLifecycleOwner) {
            (binding as ProfileDetailBinding?)?.loadingView?.show()
            viewModel.loadStringKey(orderId)
        }
    }

    override fun onReady() {
        (binding as ProfileDetailBinding?)?.loadingView?.show()
        viewModel.loadStringKey(orderId)
    }

    override fun releaseBinding() {
    }

    override fun getScreenTitle(): String {
        return "5"
    }

    override fun readArguments(argument: Bundle) {
        orderId = argument.getString("id")
    }

    companion object {
        const val STATE_NEW = "new"
        const val STATE_PAYED = "accept"
        const val STATE_LATE = "reject"
        const val STATE_UNCHARGED = "return"

        /**
         * Stores id under "id", the key readArguments reads back.
         */
        fun newInstance(id: String?) = OrderDetailFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}
