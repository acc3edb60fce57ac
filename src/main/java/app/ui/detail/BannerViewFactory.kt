/*
 * Builds a new SlideShowView for the stored context on each call and hides it before returning it,
 * so it stays hidden until something shows it.
 */
package app.ui.detail

import android.content.Context
import app.util2.ViewHelper

class BannerViewFactory(private val context: Context) : () -> SlideShowView {
    override fun invoke() = SlideShowView(context).also {
        ViewHelper.hide(it)
    }
}
