/*
 * Hosts a subclass's view binding inside a shared wrapper layout and runs a fixed sequence of
 * overridable hooks across the fragment lifecycle. onCreate builds the binding and reads
 * arguments, onCreateView inflates the wrapper and moves the binding root into its content slot,
 * and onViewCreated then calls onPreload, onLoaded and onReady with short pauses between them. Two
 * overlay helpers hide the content slot, cover another slot with a loading notice or a
 * pattern-lock panel, and restore the content through completion callbacks. Three routing methods
 * turn a SlideItem's type code and link fields into a fragment opened through the navigator, or
 * into an external view intent.
 */
package app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.FrameContainerBinding
import app.ui.binding.ModeLayoutBinding
import app.ui.binding.NoticeBinding
import com.lormevio.app.App
import com.lormevio.app.R
import me.zhanghai.android.patternlock.PatternView
import com.lormevio.app.models.items.SlideItem
import com.lormevio.app.ui.activity.GameActivity
import com.lormevio.app.ui.activity.MainActivity
import com.lormevio.app.ui.widget.ToolbarView
import app.detail.ItemDetailFragment
import app.detail.ModelDetailFragment
import app.detail.SeasonListFragment
import app.detail.TopicFragment2
import festival.FestivalListFragment
import app.util2.ClearViewReceiver
import app.util2.OpenNewFragmentLambda
import app.util2.OpenSetPatternLambda
import app.util2.PatternUnlockListener
import app.util2.RemoveViewLambda
import app.util2.ShowDefaultFragmentLambda
import app.util2.ViewHelper
import app.data.Choice
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.Option
import prefs.AppPreferences
import storage.PatternStorage
import app.ui.service.SellerPageFactory
import app.ui.service.ServiceListFragment
import app.ui.shop2.ShopDetailFragment
import app.ui.shop2.ShopDetailFragment2
import app.ui.shop2.ShopFragment4
import app.dialogs.createMediaInfo
import app.dialogs.mainCat

/**
 * The fragment is also a CoroutineScope whose coroutines run on the main dispatcher under the
 * scope job, and onDestroy cancels that job.
 */
abstract class BaseBindingFragment<VBinding : ViewBinding> : Fragment(), CoroutineScope {

    /**
     * Created in onCreate, before any view exists, so the same binding survives view recreation
     * and is re-parented by onCreateView; it is cleared only in onDestroy.
     */
    var binding: VBinding? = null
    /**
     * Rebuilt on every onCreateView from the freshly inflated wrapper layout.
     */
    var rootBinding: ModeLayoutBinding? = null
    /**
     * Assigned only when the attached context implements FragmentNavigator; otherwise it stays
     * null and every openFragment call below is skipped.
     */
    var navigator: FragmentNavigator? = null
    /**
     * Non-null only when the host activity is a MainActivity.
     */
    var toolbar: ToolbarView? = null
    /**
     * Holds the single receiver registered by showPatternLock, so a later call or onDestroy can
     * unregister it.
     */
    private var patternReceiver: BroadcastReceiver? = null
    open fun getMenuItems(): ArrayList<Choice>? = null
    open fun getScreenTitle(): String? = null

    val scope = Job()
    /**
     * Combining Dispatchers.Main with the scope job ties every launch on this fragment to that
     * job.
     */
    final override val coroutineContext: CoroutineContext = Dispatchers.Main + scope

    /**
     * Called from onCreate, before any container view exists, so the subclass must build its
     * binding without a parent.
     */
    abstract fun createBinding(): VBinding
    abstract fun releaseBinding()
    /**
     * Runs only when arguments is non-null, and always before onInit.
     */
    open fun readArguments(argument: Bundle) {}
    open fun onPreload() {}
    open fun onInit() {}
    open fun onReady() {}
    open fun onLoaded() {}
    /**
     * On each hide or show it runs before onShown or the keyboard hiding.
     */
    open fun onVisibilityChanged(hidden: Boolean) {}
    open fun onShown() {}

    /**
     * Implemented by the host activity and picked up in onAttach; the routing methods below open
     * screens only through openFragment.
     */
    interface FragmentNavigator {
        val currentTitle: String?
        fun getCurrentFragment(): Fragment?
        val filterList: ArrayList<Choice>?
        fun onScreenReset()
        fun openFragment(fragment: Fragment?)
        fun collapse()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigator) navigator = context
    }

    /**
     * Final, so subclasses customise creation only through the hooks, in the order createBinding,
     * readArguments, onInit.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        val a = arguments
        if (a != null) readArguments(a)
        onInit()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_base, container, false)
        // Each required wrapper child is looked up by ID, and a missing one throws with its
        // resource name instead of failing later on a null view.
        val layoutContainer: FrameLayout = ViewBindings.findChildViewById(view, R.id.layoutContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutContainer))
        val notifyContainer: FrameLayout = ViewBindings.findChildViewById(view, R.id.viewPatter)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPatter))
        val containerFragment: FrameLayout = ViewBindings.findChildViewById(view, R.id.containerFragment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.containerFragment))
        // The wrapper root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        rootBinding = ModeLayoutBinding(view as RelativeLayout, layoutContainer, notifyContainer, containerFragment, 1)
        toolbar = (activity as? MainActivity)?.toolbarView
        // The binding root may still be attached to the slot from an earlier view, and addView
        // throws IllegalStateException for a child that already has a parent, so the root is first
        // removed from its old parent and the slot is emptied.
        if (rootBinding!!.third != null) {
            (rootBinding!!.third as ViewGroup).removeAllViews()
            (binding?.root?.parent as? ViewGroup)?.removeView(binding?.root)
            // The content fills the container in both directions.
            (rootBinding!!.third as ViewGroup).addView(binding?.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Runs on every view creation and again from onHiddenChanged each time the fragment is
        // shown.
        onShown()
        return rootBinding!!.layout
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(hidden)
        if (!hidden) {
            // fragment visible again
            onShown()
        } else {
            // Only the hiding path dismisses the soft keyboard, using the activity's window.
            activity?.let { com.google.gson.internal.CoroutineUtils.hideKeyboard(it) }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched on lifecycleScope rather than the scope job, so lifecycle destruction cancels
        // it. Timeline example: onPreload at 0 ms, onLoaded at about 200 ms, onReady at about 400
        // ms, each pause counted from when the previous hook returns.
        lifecycleScope.launch {
            onPreload()
            delay(200)
            onLoaded()
            delay(200)
            onReady()
        }
    }

    final override fun onDestroy() {
        // releaseBinding runs before binding is set to null, so the subclass can still reach its
        // views while releasing them.
        releaseBinding()
        // Unregistering needs a context, so it happens before super.onDestroy; if context is
        // already null the receiver is left registered.
        patternReceiver?.let { r -> context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(r) } }
        patternReceiver = null
        scope.cancel(null)
        navigator = null
        toolbar = null
        rootBinding = null
        binding = null
        System.gc()
        Runtime.getRuntime().gc()
        super.onDestroy()
    }

    /**
     * Hides the content slot and fills the first wrapper slot with a loading notice; the content
     * reappears only after the subtitle is tapped.
     */
    fun showLoadingOverlay() {
        rootBinding?.third?.let { ViewHelper.hide(it) }

        (rootBinding?.first as? ViewGroup)?.let { container ->

            val onDone = {
                rootBinding?.third?.let { ViewHelper.show(it) }
                onReady()
            }

            // The host must be a MainActivity, otherwise this cast throws ClassCastException.
            val activity = ViewHelper.getFragmentActivity(container) as MainActivity
            // A shared reference holder lets the click lambdas see the same notice binding that is
            // inflated next.
            val notice = Ref.ObjectRef<NoticeBinding?>()

            notice.element = NoticeBinding.inflate(activity.layoutInflater, null, false)
            // Emptying the container first keeps repeated calls from stacking several notices.
            container.removeAllViews()
            container.addView(notice.element?.root)
            ViewHelper.show(container)

            notice.element?.animation?.let { anim ->
                ViewHelper.show(anim)
                // The raw animation resource plays on the notice's animation view when that view
                // exists.
                anim.setAnimation(R.raw.loading_2_5)
                anim.playAnimation()
            }

            notice.element?.title?.let { title ->
                ViewHelper.setDebouncedClickListener(title, OpenNewFragmentLambda(activity))
            }

            // Tapping the subtitle removes the notice from the container and then runs onDone.
            notice.element?.subtitle?.let { subtitle ->
                ViewHelper.setDebouncedClickListener(subtitle, RemoveViewLambda(notice, container, onDone))
            }
        }
    }

    /**
     * Skipped entirely when the is_pass_accept preference is true; otherwise the content slot is
     * hidden and the second slot shows one of three panels chosen from login state and whether a
     * pattern is stored.
     */
    fun showPatternLock() {
        if (AppPreferences.getInstance().getBoolean("is_pass_accept")) return
        rootBinding?.third?.let {
            ViewHelper.hide(it)
        }
        (rootBinding?.second as? ViewGroup)?.let { container ->
            val onDone: () -> Unit = {
                rootBinding?.third?.let { it1 ->
                    ViewHelper.show(it1)
                }
            }
            val activity = ViewHelper.getFragmentActivity(container)
            val containerBinding = Ref.ObjectRef<FrameContainerBinding?>()
            containerBinding.element = FrameContainerBinding.inflate(activity.layoutInflater, null, false)
            container.removeAllViews()
            container.addView(containerBinding.element?.root)
            ViewHelper.show(container)

            // Receives the local unlock broadcast registered below, clears the overlay and then
            // runs onDone.
            val receiver = ClearViewReceiver(
                activity,
                container,
                containerBinding,
                onDone
            )

            val containerRight = containerBinding.element?.rightPanel
            val containerLeft = containerBinding.element?.leftPanel

            // Logged in with a stored pattern shows the right panel with a pattern listener;
            // logged in without one shows the left padlock panel whose button opens pattern setup;
            // logged out shows the left panel with fixed texts and a button leading to the default
            // fragment.
            if (AppPreferences.getInstance().getBoolean("is_login")) {
                if (PatternStorage.isPatternSet()) {
                    containerRight?.let { ViewHelper.show(it) }

                    val patternView = containerRight?.findViewById<PatternView>(R.id.viewPatter)
                    patternView?.setOnPatternListener(
                        PatternUnlockListener(
                            patternView, activity, container, containerBinding, onDone
                        )
                    )

                } else {
                    containerLeft?.let { ViewHelper.show(it) }
                    containerRight?.let { ViewHelper.hide(it) }

                    (containerLeft?.findViewById<View>(R.id.img_lock) as? ImageView)?.setImageResource(R.drawable.ic_padlock)
                    containerLeft?.findViewById<View>(R.id.btnCancel)?.let {
                        ViewHelper.setDebouncedClickListener(it, OpenSetPatternLambda(activity))
                    }
                }
            } else {
                containerLeft?.let { ViewHelper.show(it) }
                containerRight?.let { ViewHelper.hide(it) }

                (containerLeft?.findViewById<View>(R.id.txtPerm) as? TextView)?.setText("\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0641\u0631\u0632\u0646\u062f\u0627\u0646 \u0628\u0647 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0627\u06cc\u062f \u0639\u0636\u0648 \u0634\u062f\u0647 \u0648 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.")
                (containerLeft?.findViewById<View>(R.id.txtSubmit) as? TextView)?.setText("\u0648\u0631\u0648\u062f/\u0639\u0636\u0648\u06cc\u062a")
                (containerLeft?.findViewById<View>(R.id.img_lock) as? ImageView)?.setImageResource(R.drawable.ic_lock)

                containerLeft?.findViewById<View>(R.id.btnCancel)?.let {
                    ViewHelper.setDebouncedClickListener(
                        it,
                        ShowDefaultFragmentLambda(activity)
                    )
                }
            }

            // Unregistering the previous receiver before storing the new one means repeated calls
            // leave exactly one receiver listening.
            patternReceiver?.let { LocalBroadcastManager.getInstance(activity).unregisterReceiver(it) }
            patternReceiver = receiver
            // A failed registration is only printed, so the overlay stays up with no receiver to
            // clear it.
            try { LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, IntentFilter("com.lormevio.app.actions.ACTION_UNLOCKED")) }
            catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Routes a slide by its type code; a null item or null code returns at once, and unknown codes
     * do nothing.
     */
    fun openSlideFragment(item: SlideItem?) {
        val currentNavigator = navigator
        val type = item?.typeCode ?: return
        when (type) {
            "1" -> {
                val shopUId = item.link?.optString("uniqid")
                currentNavigator?.openFragment(ShopDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("unique_id", shopUId)
                    }
                })
            }
            "2" -> {
                // optString yields the text null for a JSON null; replace removes every occurrence
                // of it, so that case becomes an empty string.
                val cat = item.link?.optString("cat")?.replace("null", "")
                currentNavigator?.openFragment(ShopFragment4().apply {
                    arguments = bundleOf(Pair("cat_id", cat))
                })
            }
            "3" -> {
                val url = item.link?.optString("url")
                url?.let {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from an
                    // application context rather than an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val context = App.context.get()
                    // prefer Chrome, fall back to any handler
                    try {
                        // Pinning one browser package makes startActivity throw when that package
                        // is absent; the catch clears the package so any handler may open the URL,
                        // and a second failure propagates to the caller.
                        intent.setPackage("com.android.chrome")
                        context?.startActivity(intent)
                    } catch (ex: Exception) {
                        intent.setPackage(null)
                        context?.startActivity(intent)
                    }
                }
            }
            "4" -> {
                val promotion = item.link?.optString("promotion")?.replace("null", "")
                currentNavigator?.openFragment(ShopDetailFragment2().apply {
                    arguments = bundleOf(Pair("id", promotion))
                })
            }
        }
    }

    /**
     * Same routing shape as openSlideFragment but with seller and service targets; a null item or
     * code returns, and unknown codes do nothing.
     */
    fun openSlideItem(item: SlideItem?) {
        val currentNavigator = navigator
        val type = item?.typeCode ?: return
        when (type) {
            "1" -> {
                val uniqueId = item.link?.optString("uniqid")
                currentNavigator?.openFragment(SellerPageFactory().apply {
                    arguments = Bundle().apply {
                        putString("unique_id", uniqueId)
                    }
                })
            }
            "2" -> {
                // Each field has the text null stripped before being packed into the Option below.
                val cat = item.link?.optString("category")?.replace("null", "")
                val subCat = item.link?.optString("subCategory")?.replace("null", "")
                val state = item.link?.optString("state")?.replace("null", "")
                val city = item.link?.optString("city")?.replace("null", "")
                val zone = item.link?.optString("zone")?.replace("null", "")
                currentNavigator?.openFragment(ServiceListFragment().apply {
                    // The five link fields map onto Option as category to label, subCategory to
                    // value, state to text, city to extra and zone to tag.
                    arguments = bundleOf(Pair("model", Option().apply {
                        label = cat
                        value = subCat
                        text = state
                        extra = city
                        tag = zone
                    }))
                })
            }
            "3" -> {
                // Same browser-first intent as in openSlideFragment.
                val url = item.link?.optString("url")
                url?.let {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val context = App.context.get()
                    // prefer Chrome, fall back to any handler
                    try {
                        intent.setPackage("com.android.chrome")
                        context?.startActivity(intent)
                    } catch (ex: Exception) {
                        intent.setPackage(null)
                        context?.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Widest router: several codes share a branch, and code 1 splits on the online_game flag.
     */
    fun openSlideByType(item: SlideItem?) {
        val activity = getActivity()
        val currentNavigator = navigator
        val type = item?.typeCode ?: return
        when (type) {
            "1" -> {
                val uniqueId = item.link?.optString("uniqid")
                // A missing link counts as false, so the item-detail branch is taken.
                val isGame = item.link?.optBoolean("online_game") ?: false
                if (isGame) {
                    // The resolved URL goes to GameActivity as the link extra; when url is absent
                    // the extra is null.
                    val link = item.link?.optString("url")?.let { com.google.gson.internal.CoroutineUtils.resolveUrl(it) }
                    activity?.startActivity(
                        Intent(activity, GameActivity::class.java)
                            .putExtra("link", link)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    currentNavigator?.openFragment(ItemDetailFragment().apply {
                        arguments = Bundle().apply {
                            putString("unique_id", uniqueId)
                            // The item-detail screen always receives an empty main_cat from this
                            // path.
                            putString("main_cat", "")
                        }
                    })
                }

            }
            "2", "3" -> {
                val parentCat = item.link?.optString("category")
                val cat = item.link?.optString("cat")
                // Writing the literal first lets a null cat fall through to the model-detail
                // branch instead of throwing.
                if ("9" == cat) {
                    currentNavigator?.openFragment(FestivalListFragment())
                } else {
                    currentNavigator?.openFragment(ModelDetailFragment().apply {
                        arguments = bundleOf(Pair("model", createMediaInfo(cat, null, parentCat, null, null)))
                    })
                }
            }
            "4", "6", "21", "31" -> {
                val cat = item.link?.optString("cat")
                val parentCat = item.link?.optString("category")
                val cover = item.link?.optString("cover")
                val tag = item.link?.optString("tag")
                val promotion = item.link?.optString("promotion")
                currentNavigator?.openFragment(TopicFragment2().apply {
                    arguments = Bundle().apply {
                        // Codes 4, 6, 21 and 31 all open the same topic screen with a model built
                        // from five link fields.
                        putSerializable("model", createMediaInfo(cat, cover, parentCat, tag, promotion))
                    }
                })
            }
            "7" -> {
                val serialId = item.link?.optString("serial")
                currentNavigator?.openFragment(SeasonListFragment().apply {
                    arguments = Bundle().apply {
                        putString("serial_id", serialId)
                        // Uses the shared mainCat value imported from the dialogs package, not a
                        // value read from the link.
                        putString("main_cat", mainCat)
                    }
                })
            }
            "5" -> {
                // Code 5 opens a URL with the same browser-first fallback as the other routers.
                val url = item.link?.optString("url")
                url?.let {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val context = App.context.get()
                    // prefer Chrome, fall back to any handler
                    try {
                        intent.setPackage("com.android.chrome")
                        context?.startActivity(intent)
                    } catch (ex: Exception) {
                        intent.setPackage(null)
                        context?.startActivity(intent)
                    }
                }
            }
        }
    }
}
