/*
 * Creates a new SectionView for the stored context on each call and hides it before returning it.
 */
package app.ui.detail

import android.content.Context
import app.util2.ViewHelper

class ThumbnailViewFactory(private val context: Context) : () -> SectionView {
    override fun invoke() = SectionView(context).also {
        ViewHelper.hide(it)
    }
}
