package app.ui.callbacks

import com.lormevio.app.ui.activity.PdfViewerActivity
import com.lormevio.app.ui.widget.PdfViewer

/**
 * A swipe on the document turns the page like the arrow buttons do; the loading view shown here is
 * hidden again by PdfPageListener.
 */
class PageSwipeListener(
    private val activity: PdfViewerActivity
) : PdfViewer.OnPageSwipedListener {

    override fun onSwipeForward() {
        activity.binding?.loadingView?.show()
        activity.binding?.pdfViewer?.nextPage()
    }

    override fun onSwipeBackward() {
        activity.binding?.loadingView?.show()
        activity.binding?.pdfViewer?.previousPage()
    }
}
