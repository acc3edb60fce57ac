/*
 * Implements a wallet screen. Each time the fragment resumes or is unhidden, onReady shows the
 * loading view and asks the view model for the balance. onLoaded subscribes to two view-model
 * states: rankingStateView hides the loader and renders the balance, while historyStateView hides
 * the loader and is also handed to a ShopDispatcher. The charge button's fetchList call is what
 * drives historyStateView. The binding is nullable, so every view access is null-guarded.
 */
package app.cache.actions

import app.adapter.ShopDispatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.fragment.app.viewModels
import app.dialogs.showMessageDialog
import app.ui.binding.ShopFragmentBinding
import app.util2.ViewHelper
import app.network.Result2
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.google.gson.internal.CoroutineUtils

class ShopFragment : HiltInjectFragment<ShopFragmentBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    val viewModel: ShopViewModel by viewModels()

    override fun onReady() {
        binding?.loadingView?.show()
        viewModel.loadBalance()
    }

    override fun onLoaded() {
        // The loading indicator shown for a charge stays visible until this state emits.
        viewModel.historyStateView.observe(viewLifecycleOwner) {
            binding?.loadingView?.hide()
        }
        // The charge reply carries the gateway link, opened in the browser.
        viewModel.historyStateView.observe(viewLifecycleOwner, ShopDispatcher(this, 6))

        viewModel.rankingStateView.observe(viewLifecycleOwner) { balance ->
            binding?.loadingView?.hide()
            // A non-success result, or any null along the chain, renders 0 instead of keeping the
            // old text.
            showBalance((balance as? Result2.Success)?.value?.data?.amount ?: 0L)
        }
    }

    override fun onPreload() {
        binding?.let { binding ->
            binding.loadingView.show()
            with(ViewHelper) {
                setDebouncedClickListener(binding.chargeWallet) {
                    binding.loadingView.show()
                    viewModel.fetchList()
                }

                setDebouncedClickListener(binding.withdraw) {
                    // Withdraw never calls the view model; it only shows this fixed notice.
                    showMessageDialog(activity,
                        "کاربر گرامی شما در هر ماه 3 بار میتوانید از کیف پول برداشت انجام دهید. " +
                                "نام، نام خانوادگی و مشخصات کارت بانکی را وارد کنید که با آن کیف پول خود را شارژ کرده اید. " +
                                "به درخواست هایی که مشخصات واریز و درخواست برداشت آنها یکسان نیست، ترتیب اثر داده نمی شود.",
                        BooleanNavigationHandler(this@ShopFragment)
                    )
                }
            }
        }
    }

    fun showBalance(value: Long) {
        binding?.walletBalance?.let { balanceText ->
            val spannableStringBuilder = SpannableStringBuilder()
            val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
            // The builder is still empty, so start is 0 and the bold span covers just the
            // formatted number.
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(CoroutineUtils.formatNumber(value))
            spannableStringBuilder.setSpan(
                boldSpan,
                start,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Because the span is INCLUSIVE_EXCLUSIVE, this suffix stays outside the bold span.
            spannableStringBuilder.append(" تومان")
            balanceText.text = spannableStringBuilder
        }
    }

    override fun onInit() {}

    override fun releaseBinding() {}

    // Reload the data whenever the fragment becomes visible again
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            onReady()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume shows the loader and reloads, so returning to the screen refreshes the
        // balance.
        onReady()
    }

    override fun createBinding(): ShopFragmentBinding = ShopFragmentBinding.inflate(layoutInflater)

    companion object {
        fun newInstance() = ShopFragment()
    }
}
