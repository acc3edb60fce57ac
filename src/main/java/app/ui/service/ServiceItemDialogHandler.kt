/*
 * Builds an untitled menu dialog with a transparent background for a user's service listing,
 * titled with the item, with close, promote, edit and deactivate buttons. The item's status
 * decides which actions stay visible. Each action is wired through a debounced launcher, and all
 * of them share one MenuActionLambda built for the item.
 */
package app.ui.service

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.dialogs.DeactivateLauncher
import app.dialogs.DismissDialogTask
import app.dialogs.EditLauncher
import app.dialogs.PromotionLauncher
import app.user.UserServiceItem
import app.util2.ViewHelper
import com.lormevio.app.R

/**
 * Builds and displays the user / service listing context dialog.
 */
class ServiceItemDialogHandler(
    private val fragment: UserServiceFragment
) : (UserServiceItem) -> Unit {

    override fun invoke(item: UserServiceItem) {
        // Status decides visibility: accepted shows promote, edit and deactivate; expired shows
        // only promote; pending or rejected shows only edit; any other status hides all three.
        val isAccepted =
            item.status == "accepted" || item.status == "expired"
        val isAcceptedOnly = item.status == "accepted"
        val isPending =
            item.status == "pending" || item.status == "rejected" || item.status == "accepted"

        // Throws if the fragment is detached, because activity is force-unwrapped.
        val activity = fragment.activity!!
        val title    = item.title
        val callback = MenuActionLambda(fragment, item)

        val dialog = AppCompatDialog(activity, R.style.AlertDialogCustomD)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.admodal_menu_layout)
        // The transparent window background removes the default dialog backdrop behind the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<TextView?>(R.id.admmTitle)?.text = title

        // Close button
        dialog.findViewById<View?>(R.id.admmDelete)
            ?.let { ViewHelper.setDebouncedClickListener(it, DismissDialogTask(dialog)) }

        // Conditionally hide actions
        if (!isAccepted)
            dialog.findViewById<View?>(R.id.admmPromote)?.let { ViewHelper.hide(it) }
        if (!isPending)
            dialog.findViewById<View?>(R.id.admmEdit)?.let { ViewHelper.hide(it) }
        if (!isAcceptedOnly)
            dialog.findViewById<View?>(R.id.admmDeactivate)?.let { ViewHelper.hide(it) }

        // Wire action buttons
        dialog.findViewById<View?>(R.id.admmPromote)
            ?.let {
                // Hidden buttons are still wired here, but their listeners only matter while the
                // view is visible.
                ViewHelper.setDebouncedClickListener(
                    it, PromotionLauncher(activity, dialog, callback)
                )
            }
        dialog.findViewById<View?>(R.id.admmEdit)
            ?.let {
                ViewHelper.setDebouncedClickListener(
                    it, EditLauncher(activity, dialog, callback)
                )
            }
        dialog.findViewById<View?>(R.id.admmDeactivate)
            ?.let {
                ViewHelper.setDebouncedClickListener(
                    it, DeactivateLauncher(activity, dialog, callback)
                )
            }

        // The dialog is shown only after every view is configured, so buttons that are about to be
        // hidden never appear.
        dialog.show()
    }
}
