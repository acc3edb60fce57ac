/*
 * Starts file selection on the second festival screen once the file limit allows it. The
 * festival's mimeType picks the picker: document kinds use pickFiles with a MIME filter list,
 * images use pickImage, and videos go through MXMediaPicker on the helper's launcher. Every path
 * reports back to a FileSelectCallback, which checks and stores the chosen file.
 */
package festival

import com.lormevio.app.libs.mediapicker.MXMediaPicker
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.FestivalFileView

class PickFileAction(
    private val fragment: FestivalFragment2,
    private val filesView: FestivalFileView
) : () -> Unit {
    override fun invoke() {
        val maxItems = fragment.festivalInfo?.maxItems!!
        // A non-positive maxItems means no limit. For example, with maxItems 3 and three files
        // already listed, the toast is shown and no picker opens.
        if (maxItems > 0) {
            val adapter = filesView.adapter
            if ((adapter?.items?.size ?: 0) >= maxItems) {
                FancyToast.showToast(fragment.activity, "حداکثر فایل مجاز انتخاب شده است!!", FancyToast.WARNING)
                return
            }
        }
        val onFileSelect = FileSelectCallback(fragment)
        // A null or unlisted mimeType matches no branch, so nothing opens.
        when (fragment.festivalInfo?.mimeType) {
            "compress" -> fragment.lifecycleHelper?.pickFiles("*/*", arrayOf("application/rar", "application/zip"), onFileSelect)
            "image" -> fragment.lifecycleHelper?.pickImage(onFileSelect)
            "word" -> fragment.lifecycleHelper?.pickFiles("*/*", arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"), onFileSelect)
            "excel" -> fragment.lifecycleHelper?.pickFiles("*/*", arrayOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), onFileSelect)
            "powerpoint" -> fragment.lifecycleHelper?.pickFiles("*/*", arrayOf("application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"), onFileSelect)
            "pdf" -> fragment.lifecycleHelper?.pickFiles("application/pdf", null, onFileSelect)
            "video" -> {
                val helper = fragment.lifecycleHelper
                if (helper != null) {
                    if (helper.storagePermission()) {
                        // The callback is set on the helper before launch, because the launch call
                        // itself takes no listener. Without storage permission, this method
                        // launches nothing.
                        helper.onFileSelect = onFileSelect
                        val manager = MXMediaPicker.getInstance()
                        helper.launcher.launch(manager.chooseVideo())
                    }
                }
            }
        }
    }
}
