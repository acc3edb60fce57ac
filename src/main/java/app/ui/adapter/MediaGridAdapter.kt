/*
 * Shows media paths as a grid of thumbnails, choosing how to load each one from the MIME type
 * guessed from its file name. A tap reports the row's position as a string to clickHandler, which
 * is built from this adapter and itemClick. A null paths list shows no cells.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lormevio.app.R
import app.adapter.CallbackRouter
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.ui.binding.SquareCardBinding
import app.util2.ViewHelper
import com.google.gson.internal.CoroutineUtils
import java.net.URLConnection

class MediaGridAdapter(
    val paths: ArrayList<String>?,
    itemClick: (index: Int, type: String) -> Unit
) : RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder>() {

    private val clickHandler = CallbackRouter(this, itemClick, 1)

    class MediaViewHolder(
        val binding: SquareCardBinding,
        onItemClick: OnItemClick
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read when the tap happens, so a recycled holder reports the row it
            // currently shows.
            ViewHelper.setDebouncedClickListener(itemView) {
                onItemClick.onClick(absoluteAdapterPosition.toString())
            }
        }
    }

    override fun getItemCount() = paths?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = SquareCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MediaViewHolder(
            binding,
            onItemClick = clickHandler
        )
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val path = paths?.get(holder.absoluteAdapterPosition)
        val binding = holder.binding

        // "photo.jpg" guesses "image/jpeg" and lands here. A null path, or a name with no known
        // type, fails both == true tests and falls through to the icon branch.
        val glide = if (path != null && URLConnection.guessContentTypeFromName(path)?.contains("image") == true) {
            // Each branch sets playIcon visibility because holders are reused and would otherwise
            // keep the previous row's icon.
            ViewHelper.hide(binding.playIcon)
            Glide.with(holder.itemView).asBitmap().load(path)
        } else if (path != null && URLConnection.guessContentTypeFromName(path)?.contains("video") == true) {
            ViewHelper.show(binding.playIcon)
            Glide.with(holder.itemView).asBitmap()
                .load(
                    if (path != null)
                        CoroutineUtils.thumbUrl(path)
                    else null
                )
        }
        else {
            ViewHelper.hide(binding.playIcon)
            // The source here is a resource id from ViewHelper.getIconResourceId, so the request
            // uses asDrawable.
            Glide.with(holder.itemView).asDrawable()
                .load(ViewHelper.getIconResourceId(path))
        }

        // The placeholder and error image apply to whichever request the branch built.
        glide
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_close_img)
            .into(binding.imageFirst)
    }
}
