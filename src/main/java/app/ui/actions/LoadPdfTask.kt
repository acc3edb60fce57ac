/*
 * Task that opens the viewer's PDF at path and stores a PdfRenderer on the viewer; publish reads
 * that renderer to set the page count, show the next page and notify the listener.
 */
package app.ui.actions

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.dialogs.AsyncTask
import com.lormevio.app.ui.widget.PdfViewer

class LoadPdfTask(private val viewer: PdfViewer, private val path: String) : AsyncTask<String, String?>() {
    override fun compute(vararg params: String): String? {
        // Any failure, including a null descriptor reaching !!, is only printed; publish does
        // nothing while the renderer is null.
        try {
            val fileDescriptor: ParcelFileDescriptor? = viewer.openDocument(path)
            viewer.renderer = PdfRenderer(fileDescriptor!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun publish(result: String?) {
        viewer.renderer?.let {
            viewer.pages = it.pageCount
            viewer.nextPage()
            viewer.renderListener?.onPageRendered()
        }
    }

}
