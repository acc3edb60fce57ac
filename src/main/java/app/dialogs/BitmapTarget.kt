/*
 * Adapts Glide's CustomTarget to bitmaps. A loaded bitmap goes to resourceReady, the transition is
 * ignored, and clearing the load does nothing with the placeholder.
 */
package app.dialogs

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

abstract class BitmapTarget : CustomTarget<Bitmap>() {

  abstract fun resourceReady(resource: Bitmap)

  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    resourceReady(resource)
  }

  override fun onLoadCleared(placeholder: Drawable?) {}
}
