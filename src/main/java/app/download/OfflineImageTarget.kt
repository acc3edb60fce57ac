/*
 * Takes a bitmap loaded by Glide and passes it, with the optional source item, to saveOfflineItem
 * on an IO coroutine, so the file and database work runs off the calling thread.
 */
package app.download

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfflineImageTarget(
    @SuppressLint("StaticFieldLeak") private val context: Context,
    private val item: OfflineSource?
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // save in database
        CoroutineScope(Dispatchers.IO).launch {
            // The scope is created for each load and is tied to no lifecycle, so the save goes on
            // even if the target is cleared.
            saveOfflineItem(context, item, resource)
        }
    }
}
