/*
 * Shows the shop's user orders as a list filtered by a status picked from a menu. fetchOrders
 * shows the loading view and asks ShopViewModel to load. The shopInfoView observer replaces the
 * shared orders list and calls filterOrders. filterOrders keeps the orders whose orderType equals
 * selectedStatus, hands them to the adapter, and toggles an empty-state animation. Whenever the
 * page becomes visible, a fresh fetch runs after 500 ms.
 */
package app.shop.checkout

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines.MiscUtils
import app.model2.UserOrderModel
import app.order.detail.OrderDetailFragment
import app.shop.ui2.UserOrderAdapter
import app.ui.binding.ShopOrdersBinding
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import kotlinx.coroutines.launch

class ShopOrdersFragment : ShopPageFragment() {
    private val viewModel: ShopViewModel by viewModels()

    /**
     * This stays null until a successful response carries user_order, and filterOrders does
     * nothing while it is null.
     */
    var orders: ArrayList<UserOrderModel.UserOrderItem>? = null
    /**
     * This is compared with each order's orderType, so "pending" orders show until a menu item is
     * chosen.
     */
    var selectedStatus: String = "pending"
    override fun getPageId(): String { return SHOP_PAGE_ORDERS }

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        return ShopOrdersBinding.inflate(layoutInflater)
    }

    override fun onPageHidden() {
    }

    override fun fetchOrders() {
        // Access binding property from base class
        (binding as ShopOrdersBinding?)?.loadingView?.show()
        viewModel.loadShopList()
    }

    companion object {
        private const val SHOP_PAGE_ORDERS = "5"
    }
    override fun observeViewModel() {
        viewModel.shopInfoView.observe(viewLifecycleOwner) {
            val view = view // Get the fragment's root view
            // When there is no view or the fragment is not visible, the update is skipped before
            // the loading view is hidden, so the spinner stays up and the data is dropped.
            if (view == null) return@observe

            if (!isVisible) return@observe
            (binding as ShopOrdersBinding?)?.loadingView?.hide()

            if (!it.success) {
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                    .show()
                return@observe
            }
            // A response without user_order keeps the previous list and does not refilter it.
            it.user_order?.let {
                // The list is rebuilt on each response instead of appended to, so repeated fetches
                // do not duplicate orders.
                orders = arrayListOf() // Initialize the orders list
                orders?.addAll(it)
                filterOrders()
            }
        }
    }

    override fun setupViews() {
        val binding = binding as ShopOrdersBinding? ?: return

        binding.loadingView.show()

        val listView = binding.recyclerView
        listView.itemAnimator = null
        listView.layoutManager = LinearLayoutManager(activity)
        ViewHelper.addTopDivider(listView)
        listView.adapter = UserOrderAdapter { order ->
            order?.let {
                // A tapped order with orderType "returned" opens OrderDetailFragment, and any
                // other order opens CheckoutFragment, both by id; a null order is ignored.
                if (it.orderType == "returned") {
                    navigator?.openFragment(
                        OrderDetailFragment.newInstance(
                            it.id
                        )
                    )
                } else {
                    navigator?.openFragment(
                        CheckoutFragment.newInstance(
                            it.id
                        )
                    )
                }
            }
        }

        binding.menu.setup { item ->
            selectedStatus = item.uniqid.toString()
            filterOrders()
        }
    }

    fun filterOrders() {
        // Keep only the orders whose status matches the selected menu item
        val filtered = orders?.filter { it.orderType == selectedStatus } ?: return
        (binding as ShopOrdersBinding?)?.recyclerView?.adapter?.let { adapter ->
            (adapter as? UserOrderAdapter)?.let { listAdapter ->
                listAdapter.submitList(filtered)
            }
        }
        // An empty result shows and plays the empty-state animation, and a non-empty one hides and
        // cancels it.
        if (filtered.isEmpty()) {
            (binding as ShopOrdersBinding?)?.animationView?.let { animation ->
                ViewHelper.show(
                    animation
                )
                animation.playAnimation()
            }
        } else {
            (binding as ShopOrdersBinding?)?.animationView?.let { animation ->
                ViewHelper.hide(
                    animation
                )
                animation.cancelAnimation()
            }
        }
    }

    override fun onUserVisibilityChanged(isVisible: Boolean) {
        // Only becoming visible triggers a fetch, and becoming hidden does nothing here.
        if (isVisible) {
            launch {
                MiscUtils.delay(500L)
                fetchOrders()
            }
        }
    }
}
