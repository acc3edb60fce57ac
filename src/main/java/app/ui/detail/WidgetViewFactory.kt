/*
 * Creates a new ItemLayoutView2 for the stored context on each call and hides it before returning
 * it, so it stays off screen until something shows it.
 */
package app.ui.detail

import android.content.Context
import app.ui.actions.ItemLayoutView2
import app.util2.ViewHelper

class WidgetViewFactory(private val context: Context) : () -> ItemLayoutView2 {
    override fun invoke() = ItemLayoutView2(context).also {
        ViewHelper.hide(it)
    }
}
