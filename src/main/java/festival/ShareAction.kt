/*
 * Shares the festival item's public link as plain text through the system chooser. It builds an
 * ACTION_SEND intent carrying the calling package and activity extras under both the androidx and
 * support-library keys, and it shows the global dialog first. It then schedules
 * DismissDialogTask.instance on the main looper 1.3 seconds after starting the chooser.
 */
package festival

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.lormevio.app.libs.dialog.GlobalDialogManager

class ShareAction(private val fragment: FestivalFragment) : () -> Unit {
    override fun invoke() {
        GlobalDialogManager.getInstance().show(fragment.parentFragmentManager)
        val url = "https://app.example/p/" + fragment.uniqueId
        val context = fragment.requireActivity()
        val intent = Intent().setAction(Intent.ACTION_SEND)
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
        intent.addFlags(524288)
        // Walk the context wrappers to find the calling activity
        var activity: Activity? = null
        var current: Context? = context
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper. If no Activity is found, the calling-activity extras are left out.
        while (true) {
            if (current is ContextWrapper) {
                if (current is Activity) {
                    activity = current
                    break
                }
                current = current.baseContext
            } else {
                break
            }
        }
        if (activity != null) {
            val componentName = activity.componentName
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        intent.type = "text/*"
        intent.putExtra("android.intent.extra.TEXT", url)
        intent.setAction(Intent.ACTION_SEND)
        // Only text is shared, so any stream extra, clip data and read-URI grant flag are cleared
        // to keep the chooser from granting file access.
        intent.removeExtra("android.intent.extra.STREAM")
        intent.clipData = null; intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        context.startActivity(Intent.createChooser(intent, "اپ نمونه"))
        Handler(Looper.getMainLooper()).postDelayed(DismissDialogTask.instance, 1300L)
    }
}
