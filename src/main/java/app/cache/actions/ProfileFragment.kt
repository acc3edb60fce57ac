/*
 * Shows the profile screen as a grid menu whose entries depend on the stored is_login flag.
 * onPreload wires the mailbox and wallet buttons and creates the grid adapter, and releaseBinding
 * drops that adapter, so menu items can only be added between those two calls. onResume, and a
 * change to hidden, each schedule refreshContent after a 500 ms delay. refreshContent fills the
 * menu, sets the register button's label and handler, starts the featured and static-item requests
 * and asks the view model for settings. onLoaded sends ranking state changes to a
 * CallbackDispatcher.
 */
package app.cache.actions

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import androidx.core.text.bold
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.CategoryAdapter2
import app.api.callbacks.CategoryListCallback
import app.cache.actions.CategoryListCallback as CategoryListHandler
import app.cache.actions.ShopFragment as WalletFragment
import app.cache.actions.MenuItemHandler as MenuClickListener
import app.api.callbacks.FeedRequests as FeedRequestsKt
import app.api.callbacks.ServiceRepository
import auth.RegisterFragment
import app.coroutines.MiscUtils
import app.dispatch.CallbackDispatcher
import prefs.AppPreferences
import app.ui.binding.RecyclerPageBinding
import app.util2.ViewHelper
import app.net.callback.ContentApi
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.layoutmanager.RtlGridLayoutManager
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.google.gson.internal.CoroutineUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileFragment : HiltProfileFragment<RecyclerPageBinding>() {

    private val shopViewModel: ShopViewModel by viewModels()
    /**
     * Stays null until onPreload runs and again after releaseBinding; every use goes through a
     * safe call, so menu items added while it is null are dropped.
     */
    @JvmField var menuAdapter: CategoryAdapter2? = null

    override fun createBinding(): RecyclerPageBinding {
        return RecyclerPageBinding.inflate(layoutInflater)
    }

    override fun releaseBinding() {
        // After this, refreshContent adds no items until onPreload creates a new adapter.
        menuAdapter = null
    }

    @SuppressLint("SetTextI18n")
    override fun onPreload() {
        binding?.let {
            it.loading.show()

            ViewHelper.setDebouncedClickListener(it.mailBox) {
                navigator?.openFragment(UserListFragment.newInstance())
            }

            ViewHelper.setDebouncedClickListener(it.walletManage) {
                // A true is_login flag opens the wallet screen; a missing or false flag sends the
                // user to registration.
                if (AppPreferences.getInstance().getBoolean("is_login")) {
                    navigator?.openFragment(WalletFragment.newInstance())
                } else {
                    navigator?.openFragment(RegisterFragment.newInstance())
                }
            }
        }

        binding?.recyclerView?.let { rv ->
            rv.itemAnimator?.addDuration = 0
            // With all three durations at zero, items appear, change and disappear without
            // animation.
            rv.itemAnimator?.changeDuration = 0
            rv.itemAnimator?.removeDuration = 0
            // A tablet gets 3 columns, anything else gets 2.
            val spanCount = if (MiscUtils.isTabletScreen()) 3 else 2
            rv.layoutManager = RtlGridLayoutManager(activity, spanCount)
            menuAdapter = CategoryAdapter2(MenuClickListener(this, rv))
            rv.adapter = menuAdapter
            rv.isNestedScrollingEnabled = false
        }
    }

    fun setWalletBalance(balance: Long) {
        binding?.footerText?.let {
            val builder = SpannableStringBuilder()
            // The number from CoroutineUtils.formatNumber is bold, and a fixed Persian currency
            // suffix follows it in normal weight; if there is no footerText view, nothing changes.
            builder.bold { append(CoroutineUtils.formatNumber(balance)) }
            builder.append(" تومان")
            it.text = builder
        }
    }

    override fun onLoaded() {
        // Emissions reach the dispatcher only while the view lifecycle is active.
        shopViewModel.rankingStateView.observe(viewLifecycleOwner, CallbackDispatcher(this, 10))
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            // lifecycleScope cancels this delayed refresh if the fragment is destroyed before the
            // 500 ms pass.
            lifecycleScope.launch {
                delay(500)
                refreshContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This can run in addition to the refresh scheduled by onVisibilityChanged.
        lifecycleScope.launch {
            delay(500)
            refreshContent()
        }
    }

    fun refreshContent() {
        // Logged-in users get menu ids 1 to 6, a logout label and RegisterClickListener; guests
        // get a guest subtitle, a zero balance and ResultCallbackInvoker.
        if (AppPreferences.getInstance().getBoolean("is_login")) {
            binding?.loading?.show()
            binding?.userProgress?.let { ViewHelper.show(it) }
            FeedRequestsKt.loadFeatured(ProfileRefreshListener(this))

            val profileItems = mutableListOf(
                createItem(1, activity?.getString(R.string.edit_profile), "edit_profile"),
                createItem(2, activity?.getString(R.string.shop), "shop"),
                createItem(3, activity?.getString(R.string.order_tracking), "service"),
                createItem(4, activity?.getString(R.string.permission), "permission"),
                createItem(5, activity?.getString(R.string.favorite_ads), "fave"),
                createItem(6, activity?.getString(R.string.advice_tip_tricks), "comments")
            )
            menuAdapter?.addItems(profileItems)

            binding?.apply {
                registerBtn.text = "خروج"
                ViewHelper.setDebouncedClickListener(registerBtn, RegisterClickListener(this@ProfileFragment))
            }
        } else {
            binding?.apply {
                subtitleText.text = "کاربر مهمان"
                setWalletBalance(0)
                registerBtn.text = activity?.getString(R.string.login_register)
                ViewHelper.setDebouncedClickListener(registerBtn, ResultCallbackInvoker(this@ProfileFragment))
            }
        }

        // These are added in both branches, so a logged-in user ends with ids 1 to 11 and a guest
        // with 7 to 11.
        val staticItems = mutableListOf(
            createItem(7, activity?.getString(R.string.clear_cache), "clear_cache"),
            createItem(8, activity?.getString(R.string.offline_ads), "offline"),
            createItem(9, activity?.getString(R.string.update), "update"),
            createItem(10, activity?.getString(R.string.share), "share"),
            createItem(11, activity?.getString(R.string.contact), "contact")
        )
        menuAdapter?.addItems(staticItems)

        // The request runs asynchronously, and its result reaches CategoryListHandler through
        // CategoryListCallback.
        ServiceRepository.retrofit.create(ContentApi::class.java).listStaticItems()
            .enqueue(CategoryListCallback(CategoryListHandler(this)))

        shopViewModel.loadSettings()

        binding?.apply {
            // This runs right after the requests are started, not when they finish; their results
            // arrive later through the listeners.
            loading.hide()
            ViewHelper.hide(userProgress)
            ViewHelper.show(scrollView)
        }
    }

    /**
     * Used for every menu entry; a null title is stored as it is when there is no activity.
     */
    fun createItem(id: Int, title: String?, uniqid: String): CategoryItem {
        return CategoryItem().apply {
            this.id = id
            this.title = title
            this.uniqid = uniqid
        }
    }

    companion object {
        fun refreshContent(fragment: ProfileFragment) = fragment.refreshContent()
    }
}
