/*
 * Receives the picker's result for OrderFragment. A file over the size threshold only produces a
 * warning toast and leaves any earlier selection in place. Any other file becomes the selected
 * file, and the file-name label is shown.
 */
package app.cache.actions

import app.data.Media
import app.media2.MediaPickerLauncher
import app.util2.ViewHelper
import com.lormevio.app.libs.toast.FancyToast

class SelectedFileHandler(private val _owner: OrderFragment) : MediaPickerLauncher.OnFileSelectListener {
    override fun onFileSelected(mediaFile: Media) {
        // reject files above the 200 MB limit
        if (mediaFile.size > 200000L) {
            FancyToast.showToast(_owner.activity, "حد اکثر حجم مجاز 200 مگابایت است!!", FancyToast.WARNING)
        } else {
            _owner.selectedFile = mediaFile
            _owner.binding?.fileName?.let { ViewHelper.show(it) }
        }
    }
}
