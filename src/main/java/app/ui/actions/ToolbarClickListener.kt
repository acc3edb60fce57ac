/*
 * Dispatches toolbar clicks by the clicked view's tag. The tags cover back, audio play/pause, next
 * track, opening an archive link, adding or removing a favourite, sharing a link, and opening a
 * receipt in a browser. The favourite, share and receipt actions read the toolbar's itemInfo and
 * do nothing when it is null. Favourites also require the is_login preference; otherwise the
 * register screen opens. Favourite changes show a global dialog, then start either a repository
 * request or a lifecycle-scoped coroutine that is given the toolbar. Tags with no matching branch
 * are ignored.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.callbacks.CategoryRepository
import app.dialogs.AudioPlayer
import app.ui.base.BaseBindingFragment
import app.util2.ViewHelper
import auth.RegisterFragment
import com.lormevio.app.App
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.ui.widget.ToolbarView
import com.google.gson.internal.CoroutineUtils
import kotlinx.coroutines.launch
import prefs.AppPreferences

class ToolbarClickListener(private val context: Context, private val toolbar: ToolbarView) : Function1<View,Unit>{
    override fun invoke(view: View) {
        view.tag
        when(view.tag){
            "back" -> {
                (context as? Activity?)?.onBackPressed()
            }
            "sound_play" -> {
                val inst = AudioPlayer.getInstance()
                // The paused flag is flipped before play or pause is called, so it names the state
                // being entered. For example, paused true becomes false and then play() runs.
                if (inst.paused){
                    inst.paused = false;
                    inst.play();
                } else {
                    inst.paused = true;
                    inst.pause();
                }
            }
            "sound_next" -> {
                AudioPlayer.getInstance().playNext();
            }
            "archive" -> {
                try {
                    // TextUtils.isEmpty treats null and "" alike, so the intent is built only for
                    // a non-empty link. Any exception from building or starting it, such as having
                    // no app to handle it, is caught and printed.
                    if (!TextUtils.isEmpty(toolbar.archiveLink)) {
                        context.startActivity(toolbar.archiveLink?.let { CoroutineUtils.urlIntent(it) })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "fave" -> {
                toolbar.itemInfo?.let {itemInfo ->

                    val navigator = toolbar.context as? BaseBindingFragment.FragmentNavigator
                    // Only a true is_login preference allows changing favourites. Otherwise the
                    // navigator opens registration, if the toolbar's context is one.
                    if(AppPreferences.getInstance().getBoolean("is_login")) {
                        // toolbar.fave picks the direction: true removes the item and false adds
                        // it. Labels other than service and shop match neither branch, show no
                        // dialog and do nothing.
                        if (toolbar.fave) {
                            ViewHelper.getFragmentActivity(toolbar).apply {
                                if (itemInfo.label == "service" || itemInfo.label == "shop") toolbar.showGlobalDialog()

                                when(itemInfo.label){
                                    "service" -> {
                                        CategoryRepository.removeWishList(itemInfo.key, RemoveFaveResultCallback(this, toolbar))
                                    }

                                    "shop" -> {
                                        // For shop items the removal runs in the activity's
                                        // lifecycleScope, so it is cancelled if the activity is
                                        // destroyed.
                                        lifecycleScope.launch(block = RemoveFaveCoroutine(toolbar, itemInfo, this))
                                    }
                                }
                            }
                        } else {

                            ViewHelper.getFragmentActivity(toolbar).apply {
                                if (itemInfo.label == "service" || itemInfo.label == "shop") toolbar.showGlobalDialog()

                                when(itemInfo.label){
                                    "service" -> {
                                        CategoryRepository.addWishList(itemInfo.key, ShowFaveResultCallback(this, toolbar))
                                    }

                                    "shop" -> {
                                        lifecycleScope.launch(block = FaveToggleCoroutine(toolbar, itemInfo, this))
                                    }
                                }
                            }

                        }
                    } else{
                        navigator?.openFragment(RegisterFragment.newInstance())
                    }

                }
            }
            "share" -> {
                toolbar.itemInfo?.let {itemInfo ->
                    (toolbar.context as FragmentActivity).apply {

                        val link = when(itemInfo.label){
                            "content" -> "https://app.example/v/"
                            "festival" -> "https://app.example/f/"
                            "shop" -> "https://app.example/m/"
                            else -> "https://app.example/s/"
                        } + itemInfo.key

                        // A global dialog is shown before the share chooser starts, and
                        // ClearDialogCoroutine is launched in the lifecycle scope once
                        // startActivity returns.
                        GlobalDialogManager.getInstance().show(supportFragmentManager)
                        val intent = ShareCompat.IntentBuilder(this)
                            .setType("text/*")
                            .setText(link)
                            .intent
                        startActivity(Intent.createChooser(intent, "اشتراک گذاری مطلب"))

                        lifecycleScope.launch(block = ClearDialogCoroutine())
                    }
                }
            }
            "factor" -> {
                toolbar.itemInfo?.let { i ->
                    var receiptUrl = "https://api.app.example/receipt/${i.key}";
                    val viewIntent =  Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(receiptUrl)
                    )
                    viewIntent.apply {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not
                        // an activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    }
                    // The !! throws NullPointerException when App.context holds no value, so the
                    // later ?. calls never see null.
                    val contextObj = (App.context.get()!!)
                    // Prefer Chrome, fall back to any browser
                    try {
                        // If Chrome cannot handle the intent, startActivity throws. The catch then
                        // clears the package so the system picks any handler; a failure during
                        // that retry is not caught.
                        viewIntent.setPackage("com.android.chrome")
                        contextObj?.startActivity(viewIntent)
                    } catch (e: Exception) {
                        viewIntent.setPackage(null)
                        contextObj?.startActivity(viewIntent)
                    }
                }
            }
        }
    }
}
