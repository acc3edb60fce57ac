/*
 * Shows a list of nullable media entries as rounded image tiles in a RecyclerView.
 * onCreateViewHolder inflates item_image, finds the container and icon views, wraps them in an
 * ImageCardBinding and an ImageHolder. Each ImageHolder sends clicks on its overlay view to the
 * adapter-wide clickListener. onBindViewHolder either clears the tile for a null entry or loads it
 * with Glide. The loaded source is the item's uri or a drawable chosen from the title. The adapter
 * reads the public items list directly and issues no change notifications itself.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import androidx.viewbinding.ViewBindings
import app.adapter.ViewClickForwarder
import app.ui.action.CallbackDispatcher
import app.data.Media
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.binding.ImageCardBinding
import app.files.BundleUtils

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<Media?>()
    /**
     * Created once per adapter and shared by every holder built in onCreateViewHolder.
     */
    val clickListener = CallbackDispatcher(this, 2)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageHolder)
        // The item is looked up by the holder's absolute adapter position rather than the position
        // argument.
        val item = items[holder.absoluteAdapterPosition]
        // A null entry cancels any pending load and clears the view before returning.
        if (item == null) {
            Glide.with(holder.itemView).clear(holder.binding.iconView as AppCompatImageView)
            (holder.binding.iconView as AppCompatImageView).setImageDrawable(null)
            return
        }
        // The title, not the uri, decides the branch: when the title looks like an http URL or a
        // content URI, item.uri is loaded; otherwise a drawable resource id is.
        val source: Any? = if (BundleUtils.isHttpUrl(item.title) || BundleUtils.isContentUri(item.title)) item.uri else {
            // otherwise an icon matching the file type is shown
            val title = item.title
            // Fallback when the title is null or no type check matches.
            var iconRes = R.drawable.ic_attachment
            if (title != null) {
                // Checks run in order and the first match wins, so a title matching both audio and
                // pdf gets ic_audio.
                if (BundleUtils.isAudio(title)) {
                    iconRes = R.drawable.ic_audio
                } else if (BundleUtils.isPdf(title)) {
                    iconRes = R.drawable.ic_pdf
                } else if (BundleUtils.isPresentation(title)) {
                    iconRes = R.drawable.ic_presentation
                } else if (BundleUtils.isSpreadsheet(title)) {
                    iconRes = R.drawable.ic_spreadsheet
                } else if (BundleUtils.isDocument(title)) {
                    iconRes = R.drawable.ic_document
                }
            }
            iconRes
        }
        // Remote images and file-type icons get the same RoundedCorners.
        Glide.with(holder.itemView)
            .load(source)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(25))).into(holder.binding.iconView as AppCompatImageView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        // id reported when one of the required child views is missing
        var missingId = R.id.container
        val container = ViewBindings.findChildViewById(view, R.id.container) as FrameLayout?
        if (container != null) {
            missingId = R.id.icon_view
            val iconView = ViewBindings.findChildViewById(view, R.id.icon_view) as AppCompatImageView?
            if (iconView != null) {
                val binding = ImageCardBinding(view as FrameLayout, container, iconView, 0)
                return ImageHolder(binding, clickListener)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The click listener is attached once at creation, so recycled holders keep it without
     * rebinding.
     */
    class ImageHolder(val binding: ImageCardBinding, click: OnItemClick?) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            (binding.overlayView as FrameLayout).setOnClickListener(ViewClickForwarder(click, this, 2))
        }

        companion object {
            /**
             * Equals the default view type 0, since this adapter does not override
             * getItemViewType.
             */
            const val viewType = 0
        }
    }
}
