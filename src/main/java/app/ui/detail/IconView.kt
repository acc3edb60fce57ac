/*
 * Wraps the image_recycler layout in a LinearLayout and loads an image address into its image view
 * with Glide.
 */
package app.ui.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ImageRecyclerBinding
import com.bumptech.glide.Glide
import com.lormevio.app.R

class IconView(context: Context) : LinearLayout(context) {
    var binding: ImageRecyclerBinding? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.image_recycler, this, false).also {
            binding = ImageRecyclerBinding.bind(it)
        }.let { addView(it) }
    }

    /**
     * Loads value as a bitmap scaled to fit the center of the view; nothing happens if the binding
     * or its image view is null.
     */
    fun setIcon(value: String) {
        binding?.imageView.also {
            if (it != null) {
                Glide.with(context).asBitmap().load(value).fitCenter().into(it)
            }
        }
    }
}
