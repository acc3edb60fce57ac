/*
 * Shows notification items in a RecyclerView with a loading indicator, an empty view and a bottom
 * navigation bar. onPreload sets up the list and the navigation bar, onLoaded observes the view
 * model's status and profile, and onReady shows the loader and starts a load of either
 * notifications or all users. Both observed streams end in showStatus, which hides the loader and
 * either fills the list or shows the empty view. The adapter's item callback calls ApiCallMarkRead
 * for the item's id on an IO thread and reloads through onReady when that call succeeds.
 */
package app.cache.actions

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import app.adapter.CallbackDispatcher
import app.adapter.ReadStatusAdapter
import app.api.ApiCallMarkRead as ApiCallWithKeyN
import app.api.ApiRepository
import app.data2.UserNotificationModel
import app.data2.UserNotificationModel.NotificationItem
import app.dialogs.applyNavigationFont
import app.network.Result2
import app.ui.binding.ListingBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.ui.viewmodel.user.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserListFragment : HiltBaseFragment<ViewBinding>() {

    val viewModel: UserViewModel by viewModels()
    /**
     * Chooses which load onReady starts and whether showItems may turn off the toolbar's
     * notification indicator; it is false by default.
     */
    var showNotificationsOnly: Boolean = false
    lateinit var userRepository: ApiRepository

    override fun createBinding(): ViewBinding {
        return ListingBinding.inflate(layoutInflater)
    }

    override fun onPreload() {
        binding<ListingBinding> {
            loading.show()
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = ReadStatusAdapter { item ->
                binding<ListingBinding> { loading.show() }
                lifecycleScope.launch {
                    val callback = withContext(Dispatchers.IO) {
                        userRepository.safeCall { ApiCallWithKeyN(userRepository, item.id)() }
                    }
                    // On success the whole list reloads and the loader stays visible; any other
                    // result only hides the loader.
                    if (callback is Result2.Success){
                        onReady()
                    } else {
                        binding<ListingBinding> { loading.hide() }
                    }
                }
            }
        }


        binding<ListingBinding> {
            bottomNav?.run {
                ViewHelper.show(this)
                applyNavigationFont(this)
                selectedItemId = R.id.action_message
                // Returning true for every id keeps the tapped item selected; ids other than
                // message and home are also passed to a CallbackDispatcher's reselection handler.
                setOnItemSelectedListener {bottomNav->
                    when (bottomNav.itemId) {
                        R.id.action_message -> {
                            true
                        }
                        R.id.action_home -> {
                            true
                        }
                        else -> { CallbackDispatcher(this@UserListFragment, 8).onNavigationItemReselected(bottomNav); true }
                    }
                }
                setOnItemReselectedListener(CallbackDispatcher(this@UserListFragment, 8))
            }
        }
    }

    override fun onLoaded() {
        // Both live data sources feed the same renderer, so whichever one emits last decides what
        // the list shows.
        viewModel.status.observe(viewLifecycleOwner, ::showStatus)
        viewModel.profile.observe(viewLifecycleOwner, ::showStatus)
    }

    override fun onReady() {
        binding<ListingBinding> {
            loading.show()
            ViewHelper.hide(noResultView)
        }

        if (showNotificationsOnly) {
            viewModel.loadNotificationsCoroutine()
        } else {
            viewModel.loadAllUsersCoroutine()
        }
    }

    override fun releaseBinding() {

    }

    /** Hides the loading view and shows the loaded notifications; a failure shows none. */
    fun showStatus(result: Result2<UserNotificationModel>?) {
        binding<ListingBinding> { loading.hide() }
        showItems((result as? Result2.Success)?.value?.items)
    }

    fun showItems(items: ArrayList<NotificationItem>?) {
        if (!items.isNullOrEmpty()) {
            binding<ListingBinding> {
                recyclerView?.let { ViewHelper.show(it) }
            }
            // Items are copied into the existing adapter's list only when that adapter is a
            // ReadStatusAdapter; notifyDataSetChanged then redraws every row.
            val adapter = (binding as ListingBinding?)?.recyclerView?.adapter
            if (adapter is ReadStatusAdapter) {
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }
            
            // Cancel notification bell if all items are read
            if (showNotificationsOnly) {
                // For example, three items with one unread give a count of 1 and leave the
                // indicator on; only a count of zero turns it off, and nothing here turns it back
                // on.
                val unreadCount = items.count { !it.isRead }
                if (unreadCount == 0) {
                    toolbar?.setNotificationEnable(false)
                }
            }
        } else {
            binding<ListingBinding> {
                recyclerView?.let { ViewHelper.hide(it) }
                noResultView?.let { ViewHelper.show(it) }
            }
        }
    }

    companion object {
        fun newInstance() = UserListFragment()

    }
}
