/*
 * Shows a list of image address strings as pages in a RecyclerView, with each page loading its
 * image through Glide as a bitmap into a photo view. onBindViewHolder hands the string at each
 * position to Holder.bindItem, which starts the load and hides the page's progress bar once the
 * load either succeeds or fails.
 */
package com.lormevio.app.libs.imagepopup

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.PhotoViewBinding
import app.util2.ViewHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lormevio.app.R

class Adapter(
    private val images: ArrayList<String>?
) : RecyclerView.Adapter<Adapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            PhotoViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list reports zero items, so onBindViewHolder is never called and the null-safe
        // get below never actually meets a null list.
        return images?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val currentImage = images?.get(position)
        holder.bindItem(currentImage)
    }

    class Holder(private val binding: PhotoViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: String?) {


            // The request is tied to the item view, and the placeholder drawable is shown whenever
            // the load fails.
            Glide
                .with(itemView)
                .asBitmap()
                .load(item)
                .error(R.drawable.image_placeholder)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide go on and show the error drawable, so this
                    // listener only has to hide the spinner.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        ViewHelper.hide(binding.progressBar)
                        return false
                    }
                    // Returning false here lets Glide set the bitmap on the photo view itself.
                    override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        ViewHelper.hide(binding.progressBar)
                        return false
                    }
                })
                .into(binding.photoView)
        }
    }

}
