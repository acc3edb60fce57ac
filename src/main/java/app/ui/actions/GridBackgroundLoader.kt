package app.ui.actions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.dialogs.BitmapTarget

/**
 * Puts a loaded box image behind a cover row as its background.
 */
class GridBackgroundLoader(private val view: View) : BitmapTarget() {

    override fun resourceReady(resource: Bitmap) {
        view.background = BitmapDrawable(view.resources, resource)
    }
}
