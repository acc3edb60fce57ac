/*
 * Loads a ServiceListItem's image into the row's imageView with Glide, with placeholder and error
 * drawables. Because load suspends, it must be called from a coroutine. The request is built on
 * the caller's dispatcher.
 */
package app.orders

import app.listing.ServiceListItem
import app.ui.binding.OrderSummaryBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.lormevio.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShopItemImageLoader(
    //----------------------------------------------------------------------------------------------
    private val holder: OrderSummaryViewHolder,
    private val item: ServiceListItem,
    private val binding: OrderSummaryBinding
) {
    //----------------------------------------------------------------------------------------------
    suspend fun load() {
        // The signature is a new timestamp on every call, so Glide's cache key changes each time.
        // Results cached by earlier loads are therefore not reused, while the URL itself is passed
        // unchanged.
        val requestBuilder = Glide.with(holder.itemView)
            .asBitmap()
            .load(item.imgUrl)
            .placeholder(R.drawable.ic_stat_progress)
            .error(R.drawable.ic_stat_default)
            .apply(RequestOptions().signature(ObjectKey(System.currentTimeMillis())))

        // The target view may only be touched on the main thread
        withContext(Dispatchers.Main) {
            requestBuilder.into(binding.imageView)
        }
    }
}
