/*
 * Dispatches a profile menu selection by its string id. Each recognised id opens a screen, shows a
 * dialog, or starts a network or share action, and yields true. An unrecognised or null id falls
 * through to a detail screen for that id. Screens open through the host's navigator, which may be
 * null, in which case nothing opens. Dialog and network results continue in separate handler
 * objects that receive the host and, where needed, the recycler.
 */
package app.cache.actions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.callbacks.ServiceRepository
import app.dialogs.showMessageDialog
import app.dialogs.showPatternLock
import app.detail.DetailFragment
import app.detail.OfflineFragment
import app.shop.checkout.ShopOrdersFragment
import app.ui.service.UserServiceFragment
import auth.RegisterFragment
import com.lormevio.app.libs.dialog.GlobalDialogManager
import kotlinx.coroutines.launch
import prefs.AppPreferences

class MenuItemHandler(private val _host: ProfileFragment, private val _recycler: RecyclerView) : Function1<String?, Unit> {
    override fun invoke(id: String?) {
        // The when works as a handled flag: known ids evaluate to true and skip the final call.
        // Example: id "abc" reaches else and gives false, so DetailFragment.newInstance("abc")
        // opens. A null id short-circuits here and is passed on as null.
        if (id == null || !when (id) {
                "comments" -> {
                    _host.navigator?.openFragment(CommentsFragment())
                    true
                }
                "offline" -> {
                    _host.navigator?.openFragment(OfflineFragment())
                    true
                }
                "contact" -> {
                    // Logged-in users must pass the pattern lock before OpenDefaultScreenHandler
                    // runs; other users are sent to registration instead.
                    if (AppPreferences.getInstance().getBoolean("is_login")) showPatternLock(
                        _host.activity,
                        OpenDefaultScreenHandler(_host)
                    ) else _host.navigator?.openFragment(RegisterFragment())
                    true
                }
                "clear_cache" -> {
                    // Clearing happens only after the user answers the confirmation;
                    // CacheClearObserver receives that answer along with the recycler.
                    showMessageDialog(
                        _host.activity,
                        "آیا برای پاک کردن کش مطمئن هستید؟",
                        CacheClearObserver(_host, _recycler)
                    )
                    true
                }
                "fave" -> {
                    _host.navigator?.openFragment(FavoritesFragment())
                    true
                }
                "shop" -> {
                    _host.navigator?.openFragment(ShopOrdersFragment())
                    true
                }
                "service" -> {
                    _host.navigator?.openFragment(UserServiceFragment())
                    true
                }
                "update" -> {
                    // The settings reply goes to UpdateResponseHandler, which either opens the
                    // download dialog or shows a success toast.
                    ServiceRepository.instance
                        .fetchAppSettings(UpdateResponseHandler(_host, _recycler))
                    true
                }
                "permission" -> {
                    // The filter screen opens only through PermissionCallback, once the pattern
                    // lock has been passed.
                    showPatternLock(_host.activity, PermissionCallback(_host))
                    true
                }
                "share" -> {
                    val activity = _host.activity
                    // Without an attached activity nothing is shared, yet the id still counts as
                    // handled.
                    if (activity != null) {
                        // A global dialog covers the screen while the chooser launches; the
                        // coroutine started at the end closes it.
                        GlobalDialogManager.getInstance()
                            .show(activity.supportFragmentManager)
                        val share = Intent()
                        share.action = Intent.ACTION_SEND
                        // Both calling-package keys are set so that receivers reading either key
                        // can find the sender.
                        share.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
                        share.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        // walk the context wrappers to find the calling activity
                        var context: Context = activity
                        var nameForUri: Activity? = null
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                nameForUri = context
                                break
                            }
                            context = (context as ContextWrapper).baseContext
                        }
                        // These extras are set only when an Activity was found in the chain; here
                        // the loop stops on its first step because activity is itself one.
                        if (nameForUri != null) {
                            val componentName = nameForUri.componentName
                            share.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                            share.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                        }
                        share.type = "text/*"
                        share.putExtra(Intent.EXTRA_TEXT, "https://download.example/app.apk" as CharSequence)
                        share.action = Intent.ACTION_SEND
                        // Only plain text is shared, so any stream, clip data and read-URI
                        // permission flag are cleared, leaving receivers no file access through
                        // this intent.
                        share.removeExtra(Intent.EXTRA_STREAM)
                        share.clipData = null; share.flags = share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                        activity.startActivity(Intent.createChooser(share, "معرفی برنامه به دوستان"))
                        // The coroutine is tied to the activity's lifecycle, so the delayed
                        // dismiss is cancelled if the activity is destroyed first.
                        activity.lifecycleScope.launch { DelayedDismiss().run() }
                    }
                    true
                }
                "edit_profile" -> {
                    _host.navigator?.openFragment(EditProfileFragment())
                    true
                }
                else -> false
            }
        ) _host.navigator?.openFragment(DetailFragment.newInstance(id))
    }
}
