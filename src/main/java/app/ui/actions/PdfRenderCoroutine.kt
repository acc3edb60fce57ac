/*
 * Renders the viewer's current page to a bitmap on the caller's dispatcher, then switches to the
 * main thread to show it in the viewer's zoomable image view. Only when a bitmap exists does it
 * also report the current page to the page-change listener and re-enable swiping. A null bitmap
 * changes nothing.
 */
package app.ui.actions

import android.graphics.Bitmap
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lormevio.app.ui.widget.PdfViewer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfRenderCoroutine(
    private val viewer: PdfViewer
) {

    suspend fun render() {
        val bitmap = viewer.renderCurrentBitmap()

        withContext(Dispatchers.Main) {
            PdfBitmapApplier(
                bitmap,
                viewer
            ).apply()
        }
    }

    private class PdfBitmapApplier(
        private val bitmap: Bitmap?,
        private val viewer: PdfViewer
    ) {
        fun apply() {
            bitmap?.let {
                (viewer.binding?.iconView as SubsamplingScaleImageView?)
                    ?.setImage(ImageSource.bitmap(it))

                viewer.pageChangeListener?.onPageChanged(viewer.currentPage)
                viewer.swipeEnabled = true
            }
        }
    }
}
