/*
 * Shows FestivalItem entries as square cards holding either a thumbnail or a file-type icon. Each
 * card shows an overlay when the file name looks like a video. The constructor's click lambda is
 * wrapped in a ListItemClickForwarder and passed to every MediaHolder. All decisions come from the
 * MIME type that URLConnection.guessContentTypeFromName infers from the file name's extension. The
 * guess is null for a null name or an unknown extension.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.ui.widget.SquareCardView
import androidx.viewbinding.ViewBindings
import com.google.gson.internal.CoroutineUtils
import app.adapter.ListItemClickForwarder
import app.media3.FestivalItem
import app.ui.binding.ImageCardBinding
import app.util2.ViewHelper
import java.net.URLConnection

class MediaAdapter(itemClick: (FestivalItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<FestivalItem>()
    /**
     * Shared by all holders; it forwards clicks to the lambda given to the constructor.
     */
    val clickListener = ListItemClickForwarder(this, itemClick, 1)
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as MediaHolder).also {
            val item = items[it.absoluteAdapterPosition]
            val fileName = item.fileName
            val overlayView = it.binding.overlayView as AppCompatImageView
            // E.g. "photo.jpg" guesses "image/jpeg", so the overlay is hidden; a null or
            // unrecognised name also hides it.
            val contentType = fileName?.let { name -> URLConnection.guessContentTypeFromName(name) }
            if (contentType != null && contentType.contains("video")) {
                ViewHelper.show(overlayView)
            } else {
                ViewHelper.hide(overlayView)
            }
            val contentType2 = fileName?.let { name -> URLConnection.guessContentTypeFromName(name) }
            val imageType = fileName?.let { name -> URLConnection.guessContentTypeFromName(name) }
            // True for any guessed type containing "video" or "image", so both get a loaded
            // thumbnail; everything else gets an icon resource.
            if ((contentType2 != null && contentType2.contains("video")) || (imageType != null && imageType.contains("image"))
            ) {
                // Loads the result of CoroutineUtils.thumbUrl(name) as a bitmap, showing
                // circle_placeholder while loading and shape_button_loader if the load fails.
                Glide.with(it.itemView.context).asBitmap().load(fileName?.let { name -> CoroutineUtils.thumbUrl(name) }).placeholder(
                    R.drawable.circle_placeholder
                ).error(R.drawable.shape_button_loader)
                    .into(it.binding.iconView as AppCompatImageView)
            } else {
                // getIconResourceId receives the file name as is, including null, and the
                // resulting resource id is loaded as a drawable.
                Glide.with(it.itemView).asDrawable().load(ViewHelper.getIconResourceId(fileName))
                    .placeholder(R.drawable.circle_placeholder)
                    .error(R.drawable.shape_button_loader).into(it.binding.iconView as AppCompatImageView)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Not attached here; RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false)
        // id reported when one of the required child views is missing
        var missingId = R.id.icon_view
        val iconView = ViewBindings.findChildViewById(view, R.id.icon_view) as AppCompatImageView?
        if (iconView != null) {
            // From here a failed lookup reports play_icon instead of icon_view.
            missingId = R.id.play_icon
            val playIcon = ViewBindings.findChildViewById(view, R.id.play_icon) as AppCompatImageView?
            if (playIcon != null) {
                val binding = ImageCardBinding(view as SquareCardView, iconView, playIcon)
                return MediaHolder(binding, clickListener)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MediaHolder(
        val binding: ImageCardBinding,
        click: OnItemClick?
    ) : RecyclerView.ViewHolder(
        binding.root as SquareCardView
    ) {
        init {
            // The position is read when the click happens, not when the holder is bound, and is
            // sent as a string, e.g. "3".
            ViewHelper.setDebouncedClickListener(itemView) { click?.onClick("$absoluteAdapterPosition") }
        }
    }
}
