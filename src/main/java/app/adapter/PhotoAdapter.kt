/*
 * Shows one image per URL in photoUrls, each loaded by Glide into a zoomable PhotoView with
 * rounded corners. Callers fill photoUrls directly and must notify the adapter themselves, since
 * nothing here does.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.binding.ViewSwitchBinding
import com.bumptech.glide.Glide
import com.lormevio.app.R
import uk.co.senab.photoview.PhotoView

class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    val photoUrls = ArrayList<String>()

    class PhotoViewHolder(val binding: ViewSwitchBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        return PhotoViewHolder(
            ViewSwitchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )

    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // The index comes from the holder, not the position argument.
        val imageLink = photoUrls[holder.absoluteAdapterPosition]
        Glide.with(holder.itemView.context)
            .asBitmap()
            .load(imageLink)
            .centerCrop()
            .placeholder(R.drawable.placeholder_color)
            .error(2131230857)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
            .into(holder.binding.view as PhotoView)
    }

    override fun getItemCount(): Int {
        return photoUrls.size

    }
}
