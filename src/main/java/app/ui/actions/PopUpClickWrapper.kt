package app.ui.actions

import android.view.View
import com.lormevio.app.ui.widget.PopUpMenuView

/**
 * Runs the given click listener, then dismisses the pop-up menu.
 */
class PopUpClickWrapper(
    private val onClick: (View) -> Unit,
    private val popUp: PopUpMenuView
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The click runs before dismissal, while the menu is still showing.
        onClick(view)
        popUp.dismiss()
    }
}
