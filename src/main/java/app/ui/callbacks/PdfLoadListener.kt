/*
 * Handles the PDF viewer's rendered callback. It hides the loading view and fills the page label
 * from the page_format string, using page 1 and the viewer's total page count.
 */
package app.ui.callbacks

import com.lormevio.app.R
import com.lormevio.app.ui.activity.PdfViewerActivity
import com.lormevio.app.ui.widget.PdfViewer

class PdfLoadListener(
    private val activity: PdfViewerActivity
) : PdfViewer.OnPageRenderedListener {

    override fun onPageRendered() {
        activity.binding?.loadingView?.hide()
        activity.binding?.pageText?.text = String.format(
            activity.getString(R.string.page_format),
            1,
            activity.binding?.pdfViewer?.pages
        )
    }
}
