/*
 * Inflates the like container into this frame and binds its like count text, fave image and like
 * image, throwing at construction if any is missing; the accessors and setLikeCount then work
 * through that binding.
 */
package app.ui.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.lormevio.app.R
import com.lormevio.app.ui.widget.FaveImageView
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.FaveItemBinding
import androidx.viewbinding.ViewBindings

class RatingView(context: Context) : FrameLayout(context, null, 0) {

    private var binding: FaveItemBinding? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.like_container, this, false)
        addView(root)

        // Id of the first required child that is missing, if any
        var missingId = 2131362197
        // Each found child advances missingId to the next id, so on failure it holds the id of the
        // first missing child, which the exception reports by resource name.
        val likeCountView: IrsansBoldTextView? = ViewBindings.findChildViewById(root, 2131362197)
        if (likeCountView != null) {
            missingId = 2131362198
            val faveView: AppCompatImageView? = ViewBindings.findChildViewById(root, 2131362198)
            if (faveView != null) {
                missingId = 2131362325
                val likeView: FaveImageView? = ViewBindings.findChildViewById(root, 2131362325)
                if (likeView != null) {
                    // Casting root to LinearLayout requires the like container's root to be one,
                    // otherwise a ClassCastException is thrown.
                    binding = FaveItemBinding(root as LinearLayout, likeCountView, faveView, likeView)
                }
            }
        }
        if (binding == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    val faveImageView: ImageView?
        get() = binding?.imageView

    val likeImageView: FaveImageView?
        get() = binding?.linearLayout as FaveImageView?

    fun setLikeCount(count: String?) {
        // A null count leaves the displayed text unchanged instead of clearing it.
        count?.let {
            binding?.titleView?.text = it
        }
    }
}
