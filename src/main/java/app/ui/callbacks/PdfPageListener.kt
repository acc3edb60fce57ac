/*
 * Updates the PDF screen after a page change. It hides the loading view, shows the overlay from
 * the second page on, hides the navigation view on the last page, and rewrites the page label.
 */
package app.ui.callbacks

import android.view.View
import com.lormevio.app.R
import com.lormevio.app.ui.activity.PdfViewerActivity
import com.lormevio.app.ui.widget.PdfViewer
import app.util2.ViewHelper

class PdfPageListener(
    private val activity: PdfViewerActivity
) : PdfViewer.OnPageChangeListener {

    override fun onPageChanged(page: Int) {
        activity.binding?.loadingView?.hide()

        if (page >= 1)
            activity.binding?.overlayView?.visibility = View.VISIBLE
        else
            activity.binding?.overlayView?.visibility = View.INVISIBLE

        val pages = activity.binding?.pdfViewer?.pages ?: 0
        // `page` is zero-based. With 5 pages, page 4 is the last and makes navigation invisible. A
        // missing viewer gives pages = 0, so every page counts as the last.
        if (page >= (pages - 1))
            activity.binding?.navigationView?.let { ViewHelper.makeInvisible(it) }
        else
            activity.binding?.navigationView?.let { ViewHelper.show(it) }

        activity.binding?.pageText?.text = String.format(
            activity.getString(R.string.page_format),
            page + 1,
            activity.binding?.pdfViewer?.pages
        )
    }
}
