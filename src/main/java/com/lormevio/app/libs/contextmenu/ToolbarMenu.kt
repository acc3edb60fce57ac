/*
 * Opens a popup menu: shows the container and its inner toolbar menu, plays the show animation,
 * focuses the container, then fills it with one button per choice.
 */
package com.lormevio.app.libs.contextmenu

import android.view.View
import android.view.animation.AnimationUtils
import app.data.Choice
import app.ui.actions.PopUpClickWrapper
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.ui.widget.PopUpMenuView

object ToolbarMenu
{

    fun show(
        menuView: PopUpMenuView,
        menuObjects: ArrayList<Choice>,
        onClick: (View) -> Unit
    )
    {
        with(menuView)
        {
            ViewHelper.show(this)
            ViewHelper.show(toolbarMenuView)
            toolbarMenuView.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.popup_menu_show)
            )
            requestFocus()
            // Clicks reach onClick through PopUpClickWrapper, which also receives the container
            // view.
            toolbarMenuView.setItems(menuObjects, PopUpClickWrapper(onClick, menuView))
        }
    }

}
