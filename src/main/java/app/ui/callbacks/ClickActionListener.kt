/*
 * Serves one click handler for three owners, picked by an integer code. Code 0 shows the PDF
 * loading view and moves to the next page. Code 1 runs the fragment's search. Code 2 opens or
 * closes a filter view and notifies its listener.
 */
package app.ui.callbacks

import android.view.View
import com.lormevio.app.ui.activity.PdfViewerActivity
import com.lormevio.app.ui.widget.FilterView
import app.detail.SearchFragment

class ClickActionListener(
    private val owner: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> { // next page
                val activity = owner as PdfViewerActivity
                activity.binding?.loadingView?.show()
                activity.binding?.pdfViewer?.nextPage()
            }

            1 -> { // search
                val fragment = owner as SearchFragment
                fragment.search()
            }

            2 -> { // toggle filter
                val filterView = owner as FilterView
                if (filterView.expanded) filterView.collapse() else filterView.expand()
                // `expanded` is read after the toggle, so the listener receives the new state.
                filterView.viewListener?.onExpandedChanged(filterView.expanded, filterView)
            }

        }
    }
}
