/*
 * Runs the basket screen. reset shows the loader and asks ShopViewModel for the summary. Three
 * view-model streams, each mapped through basketStatus, are rendered the same way: summary and
 * total text, the cart list, and then either the empty state or the toolbar badge. On success the
 * loader switches to content and the MainActivity badge is updated; on error it shows the
 * throwable. Row taps send "add" and "minus" to the view model, and the buy view opens checkout.
 */
package app.shop

import android.animation.Animator
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.BasketBinding
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.shop.ui2.CartAdapter
import androidx.lifecycle.map
import com.lormevio.app.R
import com.lormevio.app.ui.activity.MainActivity

class ShopFragment : BaseFragment() {

    companion object {

    }

    /**
     * The viewModels delegate creates the view model lazily on first access and keeps it scoped to
     * this fragment.
     */
    val viewModel by viewModels<ShopViewModel>()
    /**
     * The same "5" is passed to changeBadgeNumber in every success branch, so badge updates name
     * this tab.
     */
    override fun getTabId(): String = "5"

    override fun clearToolbarItem() {
        toolbar?.setItemInfo(null)
    }


    /**
     * Every binding<BasketBinding> block in this class expects this inflated type.
     */
    override fun inflateBinding(): ViewBinding {
        return BasketBinding.inflate(layoutInflater)
    }

    /**
     * The loader becomes visible before fetchSummary is requested.
     */
    override fun reset() {
        binding<BasketBinding> {
            loadingView.show()
        }
        viewModel.fetchSummary()
    }

    override fun observeViewModel() {

        // Observing with viewLifecycleOwner ties these observers to the fragment's view, so they
        // stop once the view is destroyed.
        viewModel.wishlistStateView.map(::basketStatus).observe(viewLifecycleOwner, ::wishlistState)
        viewModel.paymentStateView.map(::basketStatus).observe(viewLifecycleOwner, ::paymentState)
        // The refund stream is handled inline, and its Loading branch does nothing, unlike the two
        // named handlers, which show the loader.
        viewModel.refundStateView.map(::basketStatus).observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {

                }

                is Success -> {
                    // The cast to CartAdapter requires recyclerView's adapter to be a CartAdapter;
                    // any other adapter throws ClassCastException.
                    binding<BasketBinding> {
                        summaryTextView.text =
                            getString(R.string.basket_payment_summary, it.data.productCount)
                        totalTextView.text =
                            getString(R.string.format_price, it.data.total.formatThreeDigît())
                        (recyclerView.adapter as CartAdapter).submitList(it.data.basketView)
                        // With zero products the empty state runs, which itself hides the badge.
                        // Otherwise the badge shows the count: 3 products gives
                        // setBasketBadge(true, 3).
                        if (it.data.productCount == 0) {
                            showEmptyState()
                        } else {
                            toolbar?.setBasketBadge(true, it.data.productCount)
                        }
                    }
                    success {

                        binding<BasketBinding> { loadingView.showContent() }
                        // as? yields null when the host is not MainActivity, so the badge update
                        // is skipped rather than crashing.
                        val view = (requireActivity() as? MainActivity)
                        view?.changeBadgeNumber("5", it.data.productCount)
                    }
                }

                is Error -> {
                    error { binding<BasketBinding> { loadingView.showError(it.throwable.toString()) } }
                }
            }
        }
    }

    /**
     * Renders the same way as the refund branch, but Loading shows the loader.
     */
    private fun wishlistState(value: ViewDataStatus<RefundView>) {
        when (value) {
            is Loading -> {
                binding<BasketBinding> { loadingView.show() }
            }

            is Success -> {
                binding<BasketBinding> {

                    summaryTextView.text =
                        getString(R.string.basket_payment_summary, value.data.productCount)
                    totalTextView.text =
                        getString(R.string.format_price, value.data.total.formatThreeDigît())
                    (recyclerView.adapter as CartAdapter).submitList(value.data.basketView)
                    if (value.data.productCount == 0)
                        showEmptyState()
                    else
                        toolbar?.setBasketBadge(true, value.data.productCount)
                }

                success {
                    binding<BasketBinding> { loadingView.showContent() }
                    val mainActivity = requireActivity() as? MainActivity
                    // 5.toString() is "5", the same id that getTabId returns.
                    mainActivity?.changeBadgeNumber(5.toString(), value.data.productCount)
                }
            }

            is Error -> {
                error { binding<BasketBinding> { loadingView.showError(value.throwable.toString()) } }

            }
        }
    }

    /**
     * Mirrors wishlistState step for step, for BasketWishlistView data.
     */
    private fun paymentState(value: ViewDataStatus<BasketWishlistView>) {
        when (value) {
            is Loading -> {
                binding<BasketBinding> { loadingView.show() }
            }

            is Success -> {
                binding<BasketBinding> {

                    summaryTextView.text =
                        getString(R.string.basket_payment_summary, value.data.productCount)
                    totalTextView.text =
                        getString(R.string.format_price, value.data.total.formatThreeDigît())
                    (recyclerView.adapter as CartAdapter).submitList(value.data.basketView)
                    if (value.data.productCount == 0)
                        showEmptyState()
                    else
                        toolbar?.setBasketBadge(true, value.data.productCount)
                }

                success {
                    binding<BasketBinding> { loadingView.showContent() }
                    val mainActivity = requireActivity() as? MainActivity
                    mainActivity?.changeBadgeNumber(5.toString(), value.data.productCount)
                }
            }

            is Error -> {
                error { binding<BasketBinding> { loadingView.showError(value.throwable.toString()) } }

            }
        }
    }

    override fun setupListeners() {
        binding<BasketBinding> {
            // The loader shows from setup onward, until a status replaces it.
            loadingView.show()
            // Click types other than "add" and "minus" are ignored. Both calls pass the item's
            // productId and stockId.
            recyclerView.setItemClickListener { type, item ->
                when (type) {
                    "add" -> {
                        viewModel.fetchPair(item.productId, item.stockId)
                    }

                    "minus" -> {
                        viewModel.loadPair(item.productId, item.stockId)
                    }
                }
            }
            ViewHelper.setDebouncedClickListener(buyView) {
                // When navigator is null, the tap does nothing.
                navigator?.openFragment(CheckoutFragment())
            }

        }
    }

    fun reloadBasket() {
        binding<BasketBinding> {
            // Passing null empties the current list, so old rows are gone before reset shows the
            // loader and fetches again.
            recyclerView.basketAdapter?.submitList(null)
        }
        reset()
    }

    /**
     * Can run again on every zero-product success, so each step must be safe to repeat.
     */
    fun showEmptyState() {
        binding<BasketBinding> {
            ViewHelper.show(emptyCard)
            toolbar?.setBasketBadge(false, 0)
            animationView.playAnimation()
            // Clearing old listeners first keeps repeated calls from stacking listeners, each of
            // which would call onScreenReset when the animation ends.
            animationView.removeAllAnimatorListeners()
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Once the empty animation finishes, the navigator resets the screen.
                    navigator?.onScreenReset()

                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
    }
}
