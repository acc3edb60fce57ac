/*
 * Loads a list item's image from its URL into the row's icon through Glide, as a bitmap with
 * rounded corners, a placeholder and an error image. load builds the request on the caller's
 * dispatcher and keeps it in imageRequest. It then moves to the main dispatcher, where a nested
 * applier starts the load into the view. load must run inside a coroutine.
 */
package app.shop.adapter

import android.graphics.Bitmap
import app.listing.ServiceListItem
import app.ui.binding.FrameTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadItemImage(
    private val holder: TypefaceViewHolder,
    private val item: ServiceListItem,
    private val itemBinding: FrameTextBinding
) {
    private var imageRequest: RequestBuilder<Bitmap>? = null

    suspend fun load() {
        imageRequest = Glide.with(holder.itemView)
            .asBitmap()
            .load(item.imgUrl)
            .apply(
                com.bumptech.glide.request.RequestOptions.bitmapTransform(
                    com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)
                ).signature(
                    com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()) // current time as signature, so every load bypasses the cache
                )
            )
            .placeholder(2131231218)
            .error(2131230857)

        // into() targets a view, so it has to run on the main thread.
        withContext(Dispatchers.Main) {
            ImageApplier(
                imageRequest!!,
                itemBinding
            ).apply()
        }
    }

    private class ImageApplier(
        private val image: RequestBuilder<Bitmap>,
        private val itemBinding: FrameTextBinding
    ) {
        suspend fun apply() {
            image.into(itemBinding.icon)
        }
    }
}
