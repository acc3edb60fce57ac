/*
 * Handles a file picked for the second festival screen. It checks the file against the festival's
 * limit, then either adds it to the binding's file list or, for images, sends it to
 * ImageCropperActivity. When the limit is exceeded it shows a warning toast instead.
 */
package festival

import android.content.Intent
import app.data.Media
import app.media2.MediaPickerLauncher
import app.ui.binding.FestivalBinding
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.ImageCropperActivity
import java.net.URLConnection

class FileSelectCallback(private val fragment: FestivalFragment2) :
    MediaPickerLauncher.OnFileSelectListener {
    override fun onFileSelected(file: Media) {
        // festivalInfo must already be loaded here, because the !! throws on null.
        val maxFileSize = fragment.festivalInfo?.maxFileSize!!
        val fragment = this.fragment
        var isImage = false
        // A limit of zero or less turns this check off.
        if (maxFileSize <= 0 || file.duration <= maxFileSize) {
            val title = file.title
            if (title != null) {
                // The type is guessed only from the title's extension, so a null title or an
                // unknown extension leaves isImage false and the file is added as is.
                val mimeType = URLConnection.guessContentTypeFromName(title)
                if (mimeType != null && mimeType.contains("image")) {
                    isImage = true
                }
            }
            if (!isImage) {
                val festivalBinding = fragment.binding as FestivalBinding?
                festivalBinding?.filesView?.addItem(file)
            } else {
                // Images go through the cropper before being added
                val intent = Intent(fragment.activity, ImageCropperActivity::class.java)
                    .putExtra("patch", file.uri.toString())
                    .putExtra("title", file.title)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        } else {
            FancyToast.showToast(fragment.activity, "حجم فایل بیشتر از حد مجاز است!!", FancyToast.WARNING)
        }
    }
}
