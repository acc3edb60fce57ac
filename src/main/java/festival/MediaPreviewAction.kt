/*
 * Opens the pager's current item according to the type guessed from its name. Videos go to
 * MediaPreviewActivity, and images open ImagePopup over all of the holder's URLs. Anything else,
 * including a missing item, goes to the download dialog.
 */
package festival

import android.content.Intent
import app.dialogs.showDownloadDialog
import com.lormevio.app.libs.imagepopup.ImagePopup
import com.lormevio.app.ui.activity.MediaPreviewActivity
import o2.ShopDetailModel
import java.net.URLConnection

class MediaPreviewAction(
    private val fragment: FestivalFragment,
    private val holder: ShopDetailModel
) : () -> Unit {
    override fun invoke() {
        val pager = fragment.pager
        val item = pager?.getCurrentItem()
        var isVideo = false
        // guessContentTypeFromName looks only at the file extension, so the choice depends on the
        // item's name, not on its contents.
        if (item != null) {
            val mimeType = URLConnection.guessContentTypeFromName(item)
            if (mimeType != null && mimeType.contains("video")) {
                isVideo = true
            }
        }
        if (isVideo) {
            val context = fragment.activity
            if (context != null) {
                val intent = Intent(fragment.activity, MediaPreviewActivity::class.java)
                intent.putExtra("patch", item)
                intent.putExtra("cover_name", "2")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } else if (item != null && URLConnection.guessContentTypeFromName(item)?.contains("image") == true) {
            val pager2 = fragment.pager
            // The popup starts at the pager's current position, or at the first image when there
            // is no pager.
            val position = pager2?.currentPosition ?: 0
            ImagePopup.showPopupList(fragment.context, holder.urls, position)
        } else {
            // Neither video nor image: offer the file for download
            showDownloadDialog(fragment.activity, item)
        }
    }
}
