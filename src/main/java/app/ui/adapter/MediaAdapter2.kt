/*
 * Shows media URLs in a RecyclerView, one item per URL, drawing each either as a Glide image or in
 * a player view. onCreateViewHolder inflates the item binding and gives the holder a debounced
 * click listener. onBindViewHolder picks the display from the MIME type guessed from the URL's
 * name, and getItemCount sizes the list from mediaUrls. A click reports the item's position as a
 * string to the shared onClick.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaPagerItemBinding as SwitchableItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.google.gson.internal.CoroutineUtils
import app.util2.ViewHelper
import java.net.URLConnection

class MediaAdapter2(
    private val onClick: OnItemClick,
    val mediaUrls: ArrayList<String>?
) : RecyclerView.Adapter<MediaAdapter2.MediaViewHolder>() {

    class MediaViewHolder(
        val binding: SwitchableItemBinding,
        onClick: OnItemClick
    ) : RecyclerView.ViewHolder(binding.frameLayout) {
        /**
         * The listener is set once per holder and reads the position at click time, so it stays
         * correct after recycling.
         */
        init {
            ViewHelper.setDebouncedClickListener(itemView) {
                onClick.onClick(absoluteAdapterPosition.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = SwitchableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MediaViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // A null list gives a null url, which skips both type checks and lands in the else branch.
        val url = mediaUrls?.get(holder.absoluteAdapterPosition)
        with(holder.binding) {
            // The content type guessed from the file name decides how the item is shown
            when {
                // For example, "photo.jpg" guesses "image/jpeg" and matches here, "clip.mp4"
                // guesses "video/mp4" and matches the next branch, and an unknown extension
                // guesses null.
                url != null && URLConnection.guessContentTypeFromName(url)?.contains("image", true) == true -> {
                    // Every branch sets both views, because a recycled holder keeps the visibility
                    // the previous item left.
                    ViewHelper.show(imageView)
                    ViewHelper.hide(bottomView)
                    Glide.with(holder.itemView)
                        .asBitmap()
                        .load(url)
                        .placeholder(R.drawable.shape_background)
                        .error(R.drawable.shape_background)
                        .into(imageView)
                }
                url != null && URLConnection.guessContentTypeFromName(url)?.contains("video", true) == true -> {
                    ViewHelper.hide(imageView)
                    ViewHelper.show(bottomView)
                    val thumbUrl = CoroutineUtils.thumbUrl(url)
                    bottomView.play(url, thumbUrl, false)
                }
                else -> {
                    ViewHelper.show(imageView)
                    ViewHelper.hide(bottomView)
                    Glide.with(holder.itemView)
                        .asDrawable()
                        .load(ViewHelper.getIconResourceId(url))
                        .placeholder(R.drawable.shape_background)
                        .error(R.drawable.shape_background)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView)
                }
            }
        }
    }

    override fun getItemCount(): Int = mediaUrls?.size ?: 0
}
