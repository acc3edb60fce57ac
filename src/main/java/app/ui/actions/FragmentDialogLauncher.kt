/*
 * Wraps a download-dialog call as a no-argument function that finds the festival view's host
 * activity when invoked and passes the stored text.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.dialogs.showDownloadDialog
import app.util2.ViewHelper
import com.lormevio.app.ui.widget.FestivalInfoView

class FragmentDialogLauncher(private val festivalView: FestivalInfoView, private val text: String) :
    () -> Unit {
    override fun invoke() {
        festivalView.run {
            // The safe cast hands null to showDownloadDialog when the host is not a
            // FragmentActivity.
            showDownloadDialog(ViewHelper.getFragmentActivity(this) as? FragmentActivity, text)
        }
    }
}
