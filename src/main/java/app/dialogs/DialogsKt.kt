/*
 * Builds the app's modal dialogs and a few small display helpers. Each dialog function follows the
 * same path: it creates an AppCompatDialog in the AppBaseSheet style with no title and a
 * transparent window, inflates a layout, looks up optional views by id and null-checks each one,
 * wires debounced click listeners, then shows the dialog. The two download dialogs send a
 * DownloadTask's progress, error and completion callbacks into the dialog's progress bar and
 * toasts, and pass the finished file's local path to MiscUtils.installApk. The pattern lock checks
 * the drawn pattern against the hash in PatternStorage before it runs its continuation.
 */
package app.dialogs

import android.app.Activity
import com.lormevio.app.R
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.api.callbacks.FeedRequests as FeedRequestsKt

import app.coroutines.MiscUtils
import app.data2.StoredInfo
import app.download.DownloadListener
import app.download.DownloadTask
import app.download.OfflineSource
import storage.PatternStorage
import app.ui.binding.PatternPanelBinding
import app.util2.ViewHelper

import com.lormevio.app.libs.androidbootstrap.BootstrapProgressBar
import com.lormevio.app.libs.patternlockview.PatternListener
import me.zhanghai.android.patternlock.PatternUtils
import me.zhanghai.android.patternlock.PatternView
import com.lormevio.app.libs.toast.FancyToast
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout

import androidx.appcompat.app.AppCompatDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the pattern-lock dialog. When the drawn pattern's hash matches the stored one, dismisses
 * the dialog and runs [lister] after a 500 ms delay.
 */
fun showPatternLock(activity: FragmentActivity?, lister: () -> Unit) {
    // The activity parameter is nullable but is unwrapped with !!, so a null activity throws
    // before any dialog exists.
    val dialog = AppCompatDialog(activity!!, R.style.AppBaseSheet)
    dialog.setCancelable(true)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // ColorDrawable(0) is a fully transparent color, so only the inflated layout's own background
    // is visible around the content.
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val lockBinding = PatternPanelBinding.inflate(activity.layoutInflater)
    dialog.setContentView(lockBinding.root)

    // Forgotten pattern: swap the icon for a progress bar and request the user profile.
    ViewHelper.setDebouncedClickListener(lockBinding.forgetPattern) {
        ViewHelper.hide(lockBinding.icon)
        ViewHelper.show(lockBinding.progress)
        // PatternResetListener receives both the dialog and the activity, so the profile response
        // can act on this same dialog.
        FeedRequestsKt.userProfile(PatternResetListener(dialog, activity))
    }

    // Validate the drawn pattern, dismiss on success, then run the continuation callback.
    (lockBinding.patternView as PatternView).setOnPatternListener(object : PatternListener() {
        override fun patternDetected(pattern: List<PatternView.Cell>) {
            // The drawn cells are reduced to a SHA-1 string and compared with the stored hash. A
            // null result never matches, even if the stored hash is also null.
            val enteredHash = PatternUtils.patternToSha1String(pattern)
            val storedHash = PatternStorage.getPatternHash()
            if (enteredHash != null && enteredHash == storedHash) {
                (lockBinding.patternView as PatternView).setDisplayMode(PatternView.DisplayMode.Correct)
                // The coroutine is tied to the activity lifecycle. If the activity is destroyed
                // during the 500 ms delay, lister is not invoked. The dialog is dismissed first,
                // so the delay runs after it has closed.
                activity.lifecycleScope.launch {
                    dialog.dismiss()
                    delay(500L)
                    lister()
                }
                return
            }
            (lockBinding.patternView as PatternView).setDisplayMode(PatternView.DisplayMode.Wrong)
        }
    })

    ViewHelper.setDebouncedClickListener(lockBinding.close) {
        dialog.dismiss()
    }
    dialog.show()
}

/** Returns the Persian display title for a [cover] type code. */
fun getCoverTitle(cover: String?): String {
    // Matching is exact and case-sensitive. Null or any unlisted code, for example "cover_music",
    // falls through to the else title.
    when (cover) {
        "cover_book" -> { return "کتاب" }
        "cover_post" -> { return "مطالب" }
        "cover_paint" -> { return "نقاشی" }
        "cover_film" -> { return "فیلم" }
        "cover_sound" -> { return "صوت" }
        "cover_product" -> { return "فروشگاه" }
        "cover_service" -> { return "خدمات" }
        "cover_app" -> { return "اپلیکیشن" }
        "cover_web" -> { return "بازی" }
        "festival" -> { return "جشنواره" }
        else -> { return "دردانه" }
    }
}

/** Returns the drawable resource for a [cover] type code. */
fun getCoverIconRes(cover: String?): Int = when (cover) {
    "cover_book" -> { R.drawable.vic_book }
    "cover_post" -> { R.drawable.vic_logo }
    "cover_paint" -> { R.drawable.vic_cover_picture }
    "cover_film" -> { R.drawable.vic_media_video }
    "cover_sound" -> { R.drawable.vic_sound }
    "cover_product" -> { R.drawable.vic_cover_bag }
    "cover_service" -> { R.drawable.vic_cover_bag }
    "cover_app" -> { R.drawable.vic_cover_app }
    "cover_web" -> { R.drawable.vic_cover_game }
    "festival" -> { R.drawable.vic_cover_bag }
    else -> { R.drawable.vic_logo }
}

/**
 * Builds a StoredInfo in which each field is either null or a non-empty string. TextUtils.isEmpty
 * is true only for null or length 0, so "" becomes null while " " is kept as given.
 */
fun createMediaInfo(label: String?, token: String?, url: String?, note: String?, extra: String?): StoredInfo {
    val storedInfo = StoredInfo()
    storedInfo.label = if (TextUtils.isEmpty(label)) { null } else { label }
    storedInfo.token = if (TextUtils.isEmpty(token)) { null } else { token }
    storedInfo.url = if (TextUtils.isEmpty(url)) { null } else { url }
    storedInfo.note = if (TextUtils.isEmpty(note)) { null } else { note }
    storedInfo.extra = if (TextUtils.isEmpty(extra)) { null } else { extra }
    return storedInfo
}

/** Applies the app's regular typeface to every label of the bottom navigation bar. */
fun applyNavigationFont(view: BottomNavigationView) {
    // The loops depend on the bar's child structure: menu view, then item rows, then
    // BaselineLayout, then TextView. Any cast failure is caught and logged, and labels already
    // changed keep the new typeface.
    try {
        val typeface = ViewHelper.regularTypeface
        val menuView = view.getChildAt(0)
        if (menuView is ViewGroup) {
            for (j in 0 until menuView.childCount) {
                // Every child of the menu view is cast to ViewGroup. A non-ViewGroup child throws
                // here and ends the whole walk through the catch block.
                val row = menuView.getChildAt(j) as ViewGroup
                for (k in 0 until row.childCount) {
                    val child = row.getChildAt(k)
                    if (child is BaselineLayout) {
                        for (l in 0 until child.childCount) {
                            val textView = child.getChildAt(l)
                            if (textView is TextView) {
                                textView.typeface = typeface
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows a confirmation dialog with [message]; the confirm button dismisses it and calls [lister].
 */
fun showMessageDialog(activity: Activity?, message: String?, lister: (Boolean) -> Unit) {
    // Same dialog setup as the pattern lock, using the shared confirm layout whose title view
    // carries the message.
    val dialog = AppCompatDialog(activity!!, R.style.AppBaseSheet)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_confirm)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    val backView = dialog.findViewById<View?>(R.id.backView)
    val mInfo = dialog.findViewById<TextView?>(R.id.title)
    if (mInfo != null) {
        mInfo.text = message
    }
    if (backView != null) {
        ViewHelper.setDebouncedClickListener(backView) {
            dialog.dismiss()
        }
    }
    // The confirm button is the only path that calls lister, and it always passes true. The back
    // and cancel views only dismiss the dialog.
    val yesView = dialog.findViewById<Button?>(R.id.button2)
    if (backView != null) {
        ViewHelper.show(backView)
    }
    if (yesView != null) {
        yesView.text = "تایید"
        yesView.setOnClickListener {
            dialog.dismiss()
            lister(true)
        }
    }
    if (backView != null) {
        ViewHelper.setDebouncedClickListener(backView) {
            dialog.dismiss()
        }
    }
    // The cancel icon closes the dialog without notifying the caller.
    val icon = dialog.findViewById<View?>(R.id.cancelButton)
    if (icon != null) {
        ViewHelper.setDebouncedClickListener(icon) {
            dialog.dismiss()
        }
    }
    dialog.show()
}

/**
 * Shows a non-cancelable progress dialog and starts downloading url at once. The back key does not
 * close it; only backView does, and that also resets the task. On completion the dialog closes and
 * the installer is opened for the downloaded file.
 */
fun showDownloadDialog(activity: Activity?, url: String?) {
    val source = OfflineSource()
    source.path = url
    val dialog = AppCompatDialog(activity!!, R.style.AppBaseSheet)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_update_download)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    val backView = dialog.findViewById<View?>(R.id.backView)
    val progressBar = dialog.findViewById<BootstrapProgressBar?>(R.id.progress_horizontal)
    if (backView != null) {
        ViewHelper.setDebouncedClickListener(backView) {
            dialog.dismiss()
        }
    }

    val downloadListener = object : DownloadListener {

        override fun onError(source: OfflineSource?) {
            // An error only shows a toast. The dialog stays open with the progress bar where it
            // stopped, and the user leaves through backView.
            FancyToast.showToast(activity, "خطایی اتفاق افتاده است. مجددا تلاش کنید.", FancyToast.ERROR)
        }

        override fun onProgress(source: OfflineSource?, progress: Int) {
            // Progress values go straight to the bar when the layout has one; otherwise they are
            // ignored.
            progressBar?.progress = progress
        }

        override fun onComplete(source: OfflineSource?) {
            // The dialog is closed first, and the install call is posted to the main looper 500 ms
            // later with the source's local path.
            dialog.dismiss()
            Handler(Looper.getMainLooper())
                .postDelayed({ MiscUtils.installApk(source?.localPath) }, 500L)
        }
    }
    // One DownloadTask instance is created per dialog so the back listener can reset the same task
    // that startDownload runs.
    val instance = DownloadTask(downloadListener)
    if (backView != null) {
        ViewHelper.setDebouncedClickListener(backView) {
            dialog.dismiss()
            instance.reset()
        }
    }
    dialog.show()
    // The download starts only after show(), so the first progress callbacks have a visible bar to
    // update.
    instance.startDownload(source)
}

/**
 * Shows the confirm layout with the reboot question. Confirming releases the audio player and
 * relaunches the app's launch activity in a fresh task.
 */
fun showRestartDialog(activity: Activity?) {
    val dialog = AppCompatDialog(activity!!, R.style.AppBaseSheet)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_confirm)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    val backView = dialog.findViewById<View?>(R.id.backView)
    // The safe cast yields null when the title view is missing or is not a TextView, and the
    // message is then skipped.
    val mInfo = dialog.findViewById<View?>(R.id.title) as? TextView
    if (mInfo != null) {
        mInfo.text = activity.getString(R.string.msg_do_you_want_reboot)
    }
    if (backView != null) {
        ViewHelper.setDebouncedClickListener(backView) {
            dialog.dismiss()
        }
    }
    val yesView = dialog.findViewById<Button?>(R.id.button2)
    if (backView != null) {
        ViewHelper.show(backView)
    }
    if (yesView != null) {
        yesView.let {
            ViewHelper.setDebouncedClickListener(it) {
                dialog.dismiss()
                try {
                    AudioPlayer.getInstance().release()
                    val packageManager = activity.packageManager
                    // The launch intent is resolved before the activity is finished. CLEAR_TASK
                    // with NEW_TASK makes startActivity begin a new task instead of returning to
                    // the old stack.
                    val intent = packageManager?.getLaunchIntentForPackage(activity.packageName)
                    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // finishAffinity closes every activity in this task, then the activity
                    // finishes, moves to the back and starts the fresh launch intent. Any
                    // exception in this chain is only logged.
                    activity.finishAffinity()
                    activity.finish()
                    activity.moveTaskToBack(true)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    if (backView != null) {
        ViewHelper.setDebouncedClickListener(backView) {
            dialog.dismiss()
        }
    }
    val icon = dialog.findViewById<View?>(R.id.cancelButton)
    if (icon != null) {
        ViewHelper.setDebouncedClickListener(icon) {
            dialog.dismiss()
        }
    }
    dialog.show()
}

/**
 * Shows call and SMS options for mobile. Call opens the dialer with the number filled in
 * (ACTION_DIAL places no call), and SMS opens a composer addressed via the smsto scheme. hideSms
 * removes the SMS row entirely.
 */
fun showContactDialog(activity: FragmentActivity?, mobile: String?, hideSms: Boolean) {
    val dialog = AppCompatDialog(activity!!, R.style.AppBaseSheet)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_contact_person)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    val title = dialog.findViewById<TextView?>(R.id.call_title)
    val smsView = dialog.findViewById<View?>(R.id.smsView)
    val smsTitle = dialog.findViewById<TextView?>(R.id.sms_title)
    title?.text = "تماس با: $mobile"
    val cancelButton = dialog.findViewById<View?>(R.id.cancelButton)
    cancelButton?.let {
        ViewHelper.setDebouncedClickListener(it) {
            dialog.dismiss()
        }
    }
    val callButton = dialog.findViewById<View?>(R.id.callButton)
    if (callButton != null) {
        ViewHelper.setDebouncedClickListener(callButton) {
            // The intent is started from the dialog's context inside the activity's lifecycle
            // scope, and the dialog is dismissed only after startActivity returns.
            activity.lifecycleScope.launch {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + mobile)
                dialog.context.startActivity(intent)
                dialog.dismiss()
            }
        }
    }
    // With hideSms false the SMS row gets its title and listener. With it true the row is hidden,
    // and no listener is attached.
    if (!hideSms) {
        if (smsTitle != null) {
            smsTitle.text = "ارسال پیامک به: $mobile"
        }
        if (smsView != null) {
            ViewHelper.setDebouncedClickListener(smsView) {
                activity.lifecycleScope.launch {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("smsto:$mobile")
                    dialog.context.startActivity(intent)
                    dialog.dismiss()
                }
            }
        }
    } else {
        smsView?.let {
            ViewHelper.hide(it)
        }
    }
    dialog.show()
}

/**
 * Shows a dialog offering to download the file at [url]. The confirm button starts the download
 * via [DownloadTask]; the finished file is passed to [MiscUtils.installApk].
 */
fun showFileDownloadDialog(activity: Activity?, url: String?) {
    // A null or empty url returns before the activity is touched, so no dialog appears and the !!
    // below is not reached.
    if (TextUtils.isEmpty(url)) return
    val dialog = AppCompatDialog(activity!!, R.style.AppBaseSheet)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_setup_app)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    val backView = dialog.findViewById<View?>(R.id.backView)
    val progressBar = dialog.findViewById<BootstrapProgressBar?>(R.id.progress_horizontal)
    if (backView != null) {
        ViewHelper.setDebouncedClickListener(backView) {
            dialog.dismiss()
        }
    }
    val yesView = dialog.findViewById<Button?>(R.id.button2)
    val source = OfflineSource()
    source.path = url
    source.fileName = url?.substring(url.m("/") + 1)
    val instance = DownloadTask(object : DownloadListener {

        // On failure the confirm button is re-enabled so the download can be started again from
        // the same dialog.
        override fun onError(source: OfflineSource?) {
            FancyToast.showToast(activity, "دانلود لغو شد.", FancyToast.ERROR)
            yesView?.isEnabled = true
        }

        override fun onProgress(source: OfflineSource?, progress: Int) {
            progressBar?.progress = progress
        }

        // Unlike showDownloadDialog, completion does not dismiss the dialog. It hands the local
        // path to the installer immediately.
        override fun onComplete(source: OfflineSource?) {
            MiscUtils.installApk(source?.localPath)
        }
    })

    // Confirming hides any error view, shows the progress bar, fades the button out and starts the
    // download. The task was created earlier, so backView can reset it even before confirmation.
    yesView?.let {
        ViewHelper.setDebouncedClickListener(it) {
            dialog.findViewById<View?>(R.id.errorView)?.let { view ->
                ViewHelper.hideWithFade(view)
            }
            progressBar?.let { progress ->
                ViewHelper.show(progress)
            }
            ViewHelper.hideWithFade(it)
            instance.startDownload(source)
        }
    }
    if (backView != null) {
        ViewHelper.setDebouncedClickListener(backView) {
            // The task is reset before the dialog closes, so a running download is stopped
            // together with its dialog.
            instance.reset()
            dialog.dismiss()
        }
    }
    dialog.show()
}
