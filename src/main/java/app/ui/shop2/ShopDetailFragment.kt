/*
 * Shows one item's detail screen, keyed by the unique_id argument that newInstance stores and
 * readArguments reads back. createBinding inflates the buy panel and fails unless every required
 * child exists; onPreload then shows the loader, adds a ProductDetailView and wires the buy view.
 * onLoaded observes five view model fields, onReady starts the load for uniqueId, and resume and
 * visibility changes call refreshData. releaseBinding undoes the toolbar and view state set up by
 * onShown and onPreload.
 */
package app.ui.shop2

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.ShopDispatcher
import app.cropper.callback.CallbackAdapter
import app.data.Choice
import app.data.Option
import app.coroutines.MiscUtils
import app.shop.product.ProductDetailView
import app.shop.tasks.UserProfileLoader
import app.ui.binding.BuyPanelBinding
import app.util2.ViewHelper
import com.lormevio.app.libs.dialog.shop.ObserverDispatcher
import com.lormevio.app.libs.dialog.shop.ShopCommentDialog
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.lormevio.app.ui.widget.LoadingView
import com.lormevio.app.ui.widget.shop.BuyView
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import com.lormevio.app.ui.widget.textbase.IrsansTextView
import com.lormevio.app.ui.widget.textbase.StrikeThTextView
import festival.CallbackDispatcher
import festival.ViewEventHandler
import kotlinx.coroutines.launch

class ShopDetailFragment : PageFragment<BuyPanelBinding>() {

    /**
     * Null when no unique_id argument was given; then getMenuItems returns null and onReady passes
     * an empty string.
     */
    @JvmField
    var uniqueId: String? = null
    /**
     * refreshData requests filtered data only when this holds a real value: non-null, non-blank
     * and not the literal text null.
     */
    @JvmField
    var sellerId: String? = null
    @JvmField
    var commentDialog: ShopCommentDialog? = ShopCommentDialog()
    /**
     * Set in onPreload only while an activity is attached, and cleared in releaseBinding so the
     * view is not held past the binding.
     */
    @JvmField
    var commentsView: ProductDetailView? = null

    /**
     * viewModels() scopes the view model to this fragment; the JvmName keeps the generated getter
     * from clashing with getViewModel below.
     */
    @get:JvmName("viewModelDelegate") val viewModel: ShopViewModel by viewModels()

    // ------------------------------------------------------------------
    // lifecycle
    // ------------------------------------------------------------------

    override fun readArguments(argument: Bundle) {
        // getString gives null when the key is absent.
        uniqueId = argument.getString("unique_id")
    }

    @SuppressLint("SetTextI18n")
    override fun onPreload() {
        (binding as BuyPanelBinding?)?.loadingView?.show()
        // Without an activity nothing is added to the scroll view and commentsView stays null.
        activity?.let { activity ->
            val view = ProductDetailView(activity)
            commentsView = view
            (binding as BuyPanelBinding?)?.scrollView?.addView(view)
        }
        (binding as BuyPanelBinding?)?.buyView?.apply {
            showNormal()
            setOnItemClick(LoginCallback(this@ShopDetailFragment, this))
        }
    }

    // Registers the view model observers.
    override fun onLoaded() {
        // Each observer is bound to viewLifecycleOwner, so it is removed automatically when the
        // fragment's view is destroyed.
        getViewModel().cartSummaryView.observe(viewLifecycleOwner, CallbackAdapter(this, 5))
        getViewModel().filterResultView.observe(viewLifecycleOwner, ViewEventHandler(this, 2))
        getViewModel().paymentStateView.observe(viewLifecycleOwner, CallbackDispatcher(this, 2))
        getViewModel().refundStateView.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
        getViewModel().reviewStateView.observe(viewLifecycleOwner, ShopDispatcher(this, 1))
    }

    override fun onReady() {
        (binding as BuyPanelBinding?)?.loadingView?.show()
        // The loader is shown again before every load, and a null uniqueId is passed on as an
        // empty string.
        val vm = getViewModel()
        MiscUtils.getViewModelScope(vm).launch { vm.UserProfileLoader(uniqueId ?: "") }
    }

    override fun onShown() {
        toolbar?.apply {
            // The toolbar gets this screen's id under the label shop; releaseBinding resets it to
            // null.
            val opt = Option().apply {
                key = uniqueId
                label = "shop"
            }
            this.setItemInfo(opt)
        }
    }

    override fun onVisibilityChanged(currentVisible: Boolean) {
        if (!currentVisible) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun releaseBinding() {
        // Clears the toolbar item from onShown and drops the detail view and dialog so neither
        // outlives the binding.
        toolbar?.setItemInfo(null)
        commentsView = null
        commentDialog = null
    }

    // ------------------------------------------------------------------
    // menu & buy view helpers
    // ------------------------------------------------------------------

    // Favorite and share toolbar actions.
    override fun getMenuItems(): ArrayList<Choice>? {
        // With no id there is nothing to act on, so no menu list is supplied.
        if (uniqueId == null) return null
        val list = ArrayList<Choice>(2)
        list.add(Choice().apply {
            name = "fave"
            // A null isFave counts as not favorite, so the second icon id is used.
            id = if (toolbar?.isFave == true) 2131231008 else 2131231007
        })
        list.add(Choice().apply {
            name = "share"
            id = 2131231100
        })
        return list
    }

    override fun getScreenTitle(): String = "5"

    // ------------------------------------------------------------------
    // availability + refresh
    // ------------------------------------------------------------------

    fun showAvailability(status: String?) {
        // Returns early when there is no binding; either branch shows the unavailable label and
        // hides the buy layout, differing only in text and color.
        val b = binding as BuyPanelBinding? ?: return
        ViewHelper.show(b.unavailable)
        ViewHelper.hide(b.buyLayout)

        val colorHex: String
        val label: TextView
        // Only the exact value soon selects the first text and #e01f60; any other status,
        // including null, gets the second text and grey.
        if (status == "soon") {
            label = b.unavailable
            label.text = "\u0628\u0647 \u0632\u0648\u062f\u06cc"
            colorHex = "#e01f60"
        } else {
            label = b.unavailable
            label.text = "\u0646\u0627\u0645\u0648\u062c\u0648\u062f"
            colorHex = "#9e9e9e"
        }
        label.setTextColor(Color.parseColor(colorHex))
    }

    fun refreshData() {
        // The summary is fetched on every call; the filtered request additionally needs a seller
        // id.
        getViewModel().fetchSummary()
        val seller = sellerId
        // For example a sellerId of two spaces fails isBlank and the text null fails the last
        // check, so neither triggers fetchFiltered, while 42 does.
        if (seller != null && !TextUtils.isEmpty(seller) && !seller.isBlank() && seller != "null") {
            getViewModel().fetchFiltered(uniqueId, sellerId)
        }
    }

    override fun createBinding(): BuyPanelBinding {
        val view = layoutInflater.inflate(2131558673, null, false)
        // id of the required child view that is checked last; reported if it is missing
        var id = 2131361958
        // Each lookup runs only if the previous one succeeded, and id holds the id being checked,
        // so the exception names the first missing view.
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (frameLayout != null) {
            id = 2131361959
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                id = 2131361960
                val buyLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (buyLayout != null) {
                    id = 2131361961
                    val buyView = ViewBindings.findChildViewById<BuyView>(view, id)
                    if (buyView != null) {
                        id = 2131362060
                        val boldTextView = ViewBindings.findChildViewById<IrsansBoldTextView>(view, id)
                        if (boldTextView != null) {
                            id = 2131362341
                            val loadingView = ViewBindings.findChildViewById<LoadingView>(view, id)
                            if (loadingView != null) {
                                id = 2131362485
                                val strikeTextView = ViewBindings.findChildViewById<StrikeThTextView>(view, id)
                                if (strikeTextView != null) {
                                    id = 2131362488
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                        id = 2131362544
                                        val textView = ViewBindings.findChildViewById<IrsansTextView>(view, id)
                                        if (textView != null) {
                                            id = 2131362566
                                            val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                                            if (relativeLayout != null) {
                                                id = 2131362652
                                                val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                                                if (scrollView != null) {
                                                    id = 2131362875
                                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                                        id = 2131362903
                                                        val unavailable = ViewBindings.findChildViewById<IrsansBoldTextView>(view, id)
                                                        if (unavailable != null) {
                                                            // The root must itself be a RelativeLayout;
                                                            // otherwise this cast throws ClassCastException
                                                            // rather than the exception below.
                                                            return BuyPanelBinding(
                                                                view as RelativeLayout,
                                                                frameLayout, buyLayout, buyView, boldTextView,
                                                                loadingView, strikeTextView, textView,
                                                                relativeLayout, scrollView, unavailable
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its resource name for the message, and itself throws
        // if no resource has that id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun getViewModel(): ShopViewModel {
        return viewModel
    }

    companion object {
        /**
         * Keeping the id in arguments lets it come back through readArguments when the system
         * recreates the fragment; a null id is stored as null.
         */
        fun newInstance(uniqueId: String?): ShopDetailFragment {
            val fragment = ShopDetailFragment()
            val bundle = Bundle()
            bundle.putString("unique_id", uniqueId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
