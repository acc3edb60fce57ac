/*
 * Handles the result of removing a favorite for ItemDetailFragment and always dismisses the global
 * dialog first. On success it shows a success toast, clears host.isFavorite and refreshes the
 * icon. On failure it shows only an error toast.
 */
package app.detail

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

class DeleteResultHandler(private val host: ItemDetailFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        GlobalDialogManager.getInstance().dismiss()
        if (success) {
            FancyToast.showToast(host.activity, "نشان حذف شد.", FancyToast.SUCCESS)
            host.isFavorite = false
            host.updateFavoriteIcon()
        } else {
            FancyToast.showToast(host.activity, "خطایی به وجود آمده است", FancyToast.ERROR)
        }
    }
}
