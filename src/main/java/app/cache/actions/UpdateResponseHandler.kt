/*
 * Handles the app-settings reply requested by the update menu item.
 */
package app.cache.actions

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data2.FlagInfo
import app.dialogs.showFileDownloadDialog
import com.lormevio.app.libs.toast.FancyToast

class UpdateResponseHandler(private val _host: ProfileFragment, private val _recycler: RecyclerView) : Function1<FlagInfo, Unit> {
    override fun invoke(resp: FlagInfo) {
        // When enabled is false, the file download dialog opens for resp.value. Otherwise only a
        // success toast is shown on the recycler's context.
        if (!resp.enabled) {
            val activity = _host.activity as FragmentActivity
            showFileDownloadDialog(activity, resp.value)
        } else {
            FancyToast.showToast(_recycler.context, "شما از آخرین نسخه برنامه استفاده میکنید", FancyToast.SUCCESS)
        }
    }
}
