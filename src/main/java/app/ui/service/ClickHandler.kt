/*
 * Routes clicks by kind. Kind 0 opens the service filter dialog for a CategoryFragment's page
 * request, and kind 1 toggles a TimeFilterView and notifies its listener.
 */
package app.ui.service

import android.view.View
import com.lormevio.app.libs.dialog.service.ServiceFilterDialog
import com.lormevio.app.ui.widget.TimeFilterView

// Shared click listener; kind selects which action runs on target.
class ClickHandler(val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any other kind does nothing, and a target of the wrong type for its kind throws on the
        // cast.
        when (kind) {
            0 -> {
                val fragment = target as CategoryFragment
                ServiceFilterDialog.showDialog(v, false, fragment.pageRequest, ResetListLambda(fragment))
            }
            1 -> {
                val filterView = target as TimeFilterView
                if (filterView.expanded) {
                    filterView.collapse()
                } else {
                    filterView.expand()
                }
                // Reads expanded after the toggle call, so the listener gets the post-toggle
                // state.
                filterView.listener?.onExpandedChanged(filterView.expanded, filterView)
            }
        }
    }
}
