/*
 * Shows the toolbar's menu objects in the activity's popup menu view, passing a
 * ToolbarClickListener that dispatches clicks by view tag. The context must be an Activity;
 * otherwise the cast throws ClassCastException.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import com.lormevio.app.R
import com.lormevio.app.libs.contextmenu.ToolbarMenu
import com.lormevio.app.ui.widget.PopUpMenuView
import com.lormevio.app.ui.widget.ToolbarView

class ToolbarMenuLambda(private val context: Context, private val toolbar: ToolbarView) : Function0<Unit> {
    override fun invoke() {
        val popUpMenuView = (context as Activity).findViewById<PopUpMenuView>(R.id.popup_menu)
        val toolbarMenuItems = toolbar.getMenuObjects()
        ToolbarMenu.show(popUpMenuView, toolbarMenuItems, ToolbarClickListener(context, toolbar))
    }

}
