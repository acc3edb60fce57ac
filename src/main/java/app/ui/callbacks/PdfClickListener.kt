/*
 * Click handler that shows the PDF screen's loading view and turns the viewer back one page.
 */
package app.ui.callbacks

import android.view.View
import com.lormevio.app.ui.activity.PdfViewerActivity

class PdfClickListener(
    private val activity: PdfViewerActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.binding?.loadingView?.show()
        activity.binding?.pdfViewer?.previousPage()
    }
}
