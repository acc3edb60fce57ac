/*
 * Creates a new CustomExoPlayerView for the stored context on each call and hides it before
 * returning it, so it appears only once something shows it.
 */
package app.ui.detail

import android.content.Context
import app.util2.ViewHelper
import com.lormevio.app.ui.widget.CustomExoPlayerView

class PlayerViewFactory(private val context: Context) : () -> CustomExoPlayerView {
    override fun invoke() = CustomExoPlayerView(context).also {
        ViewHelper.hide(it)
    }

}
