/*
 * Handles the result of deleting one image. The global dialog is always dismissed first. On
 * success it shows a success toast and removes that same image from the form's selector; on
 * failure it shows an error toast and keeps the image.
 */
package app.ui.service

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.imageselector.bean.ImageInfo
import com.lormevio.app.libs.toast.FancyToast

internal class ImageDeleteCallback(
    private val f: ListingFormFragment,
    private val image: ImageInfo
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        GlobalDialogManager.getInstance().dismiss()
        if (ok) {
            FancyToast.showToast(
                f.activity, "عکس حذف شد",
                FancyToast.SUCCESS
            )
            // When binding is null because the view is gone, the removal is skipped, although the
            // toast has already shown.
            f.binding?.imageSelector?.removeItem(image)
        } else FancyToast.showToast(
            f.activity, "عکس حذف نشد",
            FancyToast.ERROR
        )
    }
}
