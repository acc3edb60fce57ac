package app.ui.callbacks

import android.view.View
import com.lormevio.app.ui.activity.PdfViewerActivity
import com.lormevio.app.ui.widget.FilterView
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.d_2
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
                filterView.viewListener?.onExpandedChanged(filterView.expanded, filterView)
            }

            else -> { // track selection: auto
                val pickerView = owner as d_2.a_2
                val outer = pickerView.`this$0$`
                if (outer.j0 != null) {
                    val outerTrack = outer.j0.O()
                    outer.j0.T(outerTrack.a().b(1).h(1).a())
                    outer.C0.b[1] =
                        outer.resources.getString(R.string.exo_track_selection_auto)
                    outer.E0.dismiss()
                }
            }
        }
    }
}
