/*
 * MainActivity hosts a bottom-bar screen with five tabs, each holding its own fragment stack in a
 * FragNavController whose root fragments come from getRootFragment. onCreate inflates the binding
 * and starts a profile sync. It then wires the bar's select and reselect callbacks, initializes
 * the controller on the home tab and finally passes the launching intent to DeepLinkHandler. Back
 * presses pop the current stack, jump back to the home tab, or on the home root show an exit
 * dialog. The shop summary and the toolbar's profile image are refreshed on resume and on each
 * ProfileUpdatedEvent; the EventBus registration made in onCreate is undone in releaseResources.
 */
package com.lormevio.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.api.callbacks.FeedRequests as FeedRequestsKt
import app.api.callbacks.ServiceRepository
import com.lormevio.app.R
import com.lormevio.app.libs.fragnav.FragNavController
import com.lormevio.app.libs.fragnav.FragNavTransactionOptions
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.lormevio.app.ui.viewmodel.user.UserViewModel
import com.lormevio.app.ui.widget.ToolbarView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.internal.CoroutineUtils
import prefs.AppPreferences
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.BottomBarToolbarBinding
import app.dialogs.profileImage
import app.dialogs.showFileDownloadDialog
import app.dialogs.DismissDialogAction
import app.dialogs.DismissDialogLambda
import app.dialogs.ExitAppAction
import events.ProfileUpdatedEvent
import app.util2.ViewHelper
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import app.ui.base.BaseActivity
import app.ui.callbacks.BottomBarClearStack
import app.ui.callbacks.BottomBarTabSwitch
import app.ui.callbacks.DeepLinkHandler
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.ToolbarStyler
import app.ui.base.BaseBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.action.CallbackDispatcher as ActionCallbackDispatcher
import app.data.Choice
import app.ui.shop2.ShopFragment3
import nl.joery.animatedbottombar.AnimatedBottomBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data2.FlagInfo as FileDownloadConfig
import app.data2.StoredInfo
import app.detail.ModelDetailFragment
import app.detail.OfflineFragment
import app.detail.ShelfGridFragment
import app.adapter.CallbackDispatcher
import app.net.callback.ColorLogo
import z6.LoadAllUsersCoroutine
import z6.LoadNotificationsCoroutine
import z6.SyncUserProfileCoroutine
import java.util.ArrayList

class MainActivity: BaseActivity(), BaseBindingFragment.FragmentNavigator,
    FragNavController.TransactionListener, FragNavController.RootFragmentListener{
    /**
     * Assigned from the binding in onCreate; null before that.
     */
    var toolbarView: ToolbarView? = null
    /**
     * Null until onCreate and again after releaseResources; every use goes through ?., so
     * navigation calls made then do nothing.
     */
    var fragNavController: FragNavController? = null
    /**
     * Set at the start of the inflate block in onCreate, so everything after that inside the block
     * can read it.
     */
    var binding: BottomBarToolbarBinding? = null

    companion object {
        const val HOME_TAB_INDEX: Int = 0

        @JvmStatic
        fun pushFragmentLater(activity: MainActivity, fragment: Fragment) {
            activity.lifecycleScope.launch {
                DeepLinkHandler.pushFragment(activity, fragment)
            }
        }

        @JvmStatic
        fun switchTabLater(activity: MainActivity, tabIndex: Int) {
            activity.lifecycleScope.launch {
                DeepLinkHandler.switchTab(activity, tabIndex)
            }
        }

        @JvmStatic
        fun getUserViewModel(activity: MainActivity): UserViewModel = activity.userViewModelProvider.value

        @JvmStatic
        fun logScreenView(activity: MainActivity) {

                Firebase.analytics.apply {
                    setUserProperty("Brand", Build.BRAND)
                    setUserProperty("Model", Build.MODEL)
                    setUserProperty("AndroidVersion", Build.VERSION.SDK_INT.toString())
                    logEvent(
                        "screen_view", bundleOf(
                            "item_id" to "main_activity",
                            "item_name" to "main screen",
                            "content_type" to "activity"
                        )
                    )
                }

        }

    }

    fun switchTabLater(tabIndex: Int) = switchTabLater(this, tabIndex)

    /** Shows [count] as the badge of the bottom tab at position [tabId] (counted from 1); 0 clears it. */
    fun changeBadgeNumber(tabId: String, count: Int) {
        val bar = binding?.bottomMenu ?: return
        // Example: tabId "3" gives index 2; "0" gives -1 and "x" gives null, so both return
        // without touching the bar.
        val index = (tabId.toIntOrNull() ?: return) - 1
        if (index !in 0 until bar.tabCount) return
        if (count > 0) bar.setBadgeAtTabIndex(index, nl.joery.animatedbottombar.AnimatedBottomBar.Badge(count.toString()))
        else bar.clearBadgeAtTabIndex(index)
    }

    /**
     * These four indices plus HOME_TAB_INDEX (0) name the five stacks that getRootFragment builds
     * and collapse clears.
     */
    val tabOneIndex: Int = 1
    val tabTwoIndex: Int = 2
    val tabThreeIndex: Int = 3
    val tabFourIndex: Int = 4

    private val shopViewModelProvider = viewModels<ShopViewModel>()
    private val userViewModelProvider = viewModels<UserViewModel>()

    /**
     * Matches the five cases in getRootFragment; any other index there throws.
     */
    private val rootFragmentCount: Int = 5

    override val filterList: ArrayList<Choice>?
        get() {
            return (getCurrentFragment() as? BaseBindingFragment<*>)?.getMenuItems()
        }

    override val currentTitle: String?
        get() = (getCurrentFragment() as? BaseBindingFragment<*>)?.getScreenTitle()

    override fun onBackPressed() {
        fragNavController?.let { navController ->
            if (navController.isRootFragment) {
                val currentFragment = fragNavController?.currentFrag
                if (currentFragment is ShelfGridFragment) {
                    // Show custom exit dialog
                    val dialog = AppCompatDialog(this, R.style.FullScreenDialog)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_exit_confirmation)

                    // Make dialog background transparent
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    // Setup dialog buttons and click listeners
                    val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
                    val exitButton = dialog.findViewById<Button>(R.id.exitButton)



                    cancelButton?.let { ViewHelper.show(it) }

                    // The exit button gets ExitAppAction with both the dialog and this activity;
                    // the cancel button and the header each get a dismiss action. All three
                    // listeners are debounced.
                    exitButton?.let { ViewHelper.setDebouncedClickListener(it, ExitAppAction(dialog, this)) }

                    cancelButton?.let { ViewHelper.setDebouncedClickListener(it, DismissDialogLambda(dialog)) }

                    dialog.findViewById<View>(R.id.headerLayout)?.let { ViewHelper.setDebouncedClickListener(it, DismissDialogAction(dialog)) }

                    dialog.show()
                } else {
                    CoroutineUtils.hideKeyboard(this)
                    navController.switchTab(HOME_TAB_INDEX)
                    // The controller switch does not move the bar's highlight, so the bar is
                    // selected separately to keep the two in step.
                    binding?.bottomMenu?.selectTabAt(HOME_TAB_INDEX, true)
                }
            } else {
                CoroutineUtils.hideKeyboard(this)
                // Below the root, back pops one fragment from the current tab's stack.
                navController.popFragment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // track event

        val event = AdTraceEvent("jjpb76")
        AdTrace.trackEvent(event)
        userViewModelProvider.value.run {
            // The empty default means a missing token is passed on as an empty string. The sync
            // runs in viewModelScope, so it is not cancelled by activity recreation.
            val token: String = AppPreferences.getInstance().getString("fcm_token", "")
            viewModelScope.launch {
                SyncUserProfileCoroutine(this@run, token)
            }
        }



        // onProfileUpdated is the subscriber; releaseResources unregisters.
        EventBus.getDefault().register(this)

        BottomBarToolbarBinding.inflate(layoutInflater).run {
            binding = this
            setContentView(root)
            toolbarView = binding?.toolbar
            // ToolbarStyler receives each ColorLogo that ServiceRepository publishes.
            ServiceRepository.listen<ColorLogo>(ToolbarStyler(this@MainActivity))

            // Observe view model state once the activity is started
            lifecycleScope.launchWhenStarted {
                if (AppPreferences.getInstance().getBoolean("is_login")) {
                    getUserViewModel(this@MainActivity).viewModelScope.launch { LoadNotificationsCoroutine(getUserViewModel(this@MainActivity)) }
                    getUserViewModel(this@MainActivity).viewModelScope.launch { LoadAllUsersCoroutine(getUserViewModel(this@MainActivity)) }
                }
                // The observers are bound to this activity's lifecycle, so they stop receiving
                // updates when it is destroyed.
                shopViewModelProvider.value.wishlistStateView.observe(this@MainActivity, CallbackDispatcher(this@MainActivity, 1))
                getUserViewModel(this@MainActivity).status.observe(this@MainActivity, ActionCallbackDispatcher(this@MainActivity, 3))
                getUserViewModel(this@MainActivity).profile.observe(this@MainActivity, DispatchCallback(this@MainActivity,0))
                // Analytics failures must not affect the screen
                withContext(Dispatchers.IO) {
                    try {
                        MainActivity.logScreenView(this@MainActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // After a refresh, a completed config whose enabled flag is false opens the file
            // download dialog with its value.
            ServiceRepository.refresh()
            ServiceRepository.observeOnCompletion { lc: FileDownloadConfig ->
                if (!lc.enabled) {
                    showFileDownloadDialog(this@MainActivity, lc.value)
                }
            }

            // Selecting a tab switches the controller's stack; reselecting the current tab clears
            // that stack.
            binding?.bottomMenu?.onTabSelected = (
             BottomBarTabSwitch(
                    this@MainActivity
                )
            )
            binding?.bottomMenu?.onTabReselected = (
              BottomBarClearStack(
                    this@MainActivity
                )
            )
            // The root listener must be set before initialize, because the controller asks this
            // activity for the root fragments.
            fragNavController = FragNavController(
                supportFragmentManager,
                R.id.container
            ).apply { rootFragmentListener = this@MainActivity }

            fragNavController?.apply {
                // Eager creation, the transition animations and the hide strategy are all set
                // before initialize, which is the last step.
                createEager = true
                val transactionOptions = FragNavTransactionOptions.Builder()
                    .customAnimations(
                        R.anim.slide_in_from_left,
                        R.anim.fragment_scale_down,
                        R.anim.slide_in_from_left,
                        R.anim.fragment_scale_down
                    )
                    .build()
                defaultTransactionOptions = transactionOptions
                fragmentHideStrategy = 1
                initialize(HOME_TAB_INDEX, savedInstanceState)
            }

            // Highlights the home tab to match the stack that initialize opened.
            binding?.bottomMenu?.selectTabAt(HOME_TAB_INDEX, true)



            val intent = intent

            // Deep links are handled only after the controller exists, so any push or tab switch
            // they request has a target.
            lifecycleScope.launch {
                DeepLinkHandler(intent, this@MainActivity).handle()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Example: the summary is fetched at resume; about 1000 ms later onProfileUpdated fetches
        // it again, and about 200 ms after that it reloads the featured profile data.
        shopViewModelProvider.value.fetchSummary()
        lifecycleScope.launch {
            delay(1000.toLong())
            onProfileUpdated(null)
        }
    }

    /**
     * EventBus delivers on the main thread. onResume also calls this directly with null, which
     * works because the event is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileUpdated(event: ProfileUpdatedEvent?) {
        lifecycleScope.launch {
            shopViewModelProvider.value.fetchSummary()
            delay(200.toLong())
            FeedRequestsKt.loadFeatured {
                // A null result is ignored; otherwise the profile image string is stored in the
                // shared profileImage and the toolbar reloads its picture.
                it?.let {
                    profileImage = it.profileImage?.toString()
                    binding?.toolbar?.loadProfileImage()
                }
            }
        }
    }


    /**
     * A new intent delivered to the running activity goes through the same deep link handler as
     * the launching one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        lifecycleScope.launch {
            DeepLinkHandler(intent, this@MainActivity).handle()
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // The controller's stacks are written into outState before super saves the rest.
        fragNavController?.let { fragNavController ->
            fragNavController.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Both transaction callbacks are empty; transactions need no extra handling here.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {}

    override fun onTabTransaction(fragment: Fragment?, fragNavCon: Int) {

    }

    override fun openFragment(fragment: Fragment?) {
        // Pushes onto the current tab's stack; onScreenReset pops one fragment off it.
        fragNavController?.pushFragment(fragment)
    }

    override fun onScreenReset() {
        fragNavController?.popFragment()
    }

    override fun collapse() {
        // Clears all five stacks.
        fragNavController?.clearStack(HOME_TAB_INDEX)
        fragNavController?.clearStack(tabFourIndex)
        fragNavController?.clearStack(tabOneIndex)
        fragNavController?.clearStack(tabThreeIndex)
        fragNavController?.clearStack(tabTwoIndex)
    }

    override val numberOfRootFragments: Int
        get() = rootFragmentCount

    override fun getCurrentFragment(): Fragment? {
        // Null when the controller has not been created or has been released.
        return fragNavController?.let { controller ->
            if (controller != null) {
                controller.currentFrag
            } else {
                null
            }
        }
    }

    override fun getRootFragment(i: Int): Fragment {
        return when (i) {
            // Two tabs share ModelDetailFragment and differ only in the label given to StoredInfo.
            HOME_TAB_INDEX -> ShelfGridFragment.newInstance()
            tabFourIndex -> OfflineFragment.newInstance()
            tabThreeIndex -> ShopFragment3.create()
            tabOneIndex -> ModelDetailFragment.newInstance(StoredInfo().apply { label = "3" })
            tabTwoIndex -> ModelDetailFragment.newInstance(StoredInfo().apply { label = "1" })
            else -> throw IndexOutOfBoundsException()
        }
    }



    /**
     * After this, every ?. call on the controller or binding does nothing, and no more profile
     * events arrive.
     */
    override fun releaseResources() {
        fragNavController = null
        binding = null
        EventBus.getDefault().unregister(this)
    }

}
