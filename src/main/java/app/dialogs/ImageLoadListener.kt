/*
 * Gives both RequestListener callbacks a default body, so an implementer overrides only the one it
 * needs.
 */
package app.dialogs

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A Glide listener that lets every result go on to its target. */
interface ImageLoadListener : RequestListener<Bitmap> {
    /**
     * Returning false tells Glide the failure was not handled, so the target's own failure
     * handling still runs.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean =
        false

    /**
     * Returning false lets Glide hand the bitmap to the target as usual.
     */
    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean = false
}
