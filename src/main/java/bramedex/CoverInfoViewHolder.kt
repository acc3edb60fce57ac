/*
 * Holds an image frame for a CoverInfoItem and stretches the image to fill the view, set once per
 * holder.
 */
package bramedex

import android.widget.ImageView
import app.adapter2.BindingViewHolder
import com.lormevio.app.models.items.CoverInfoItem
import app.ui.binding.FrameImageBinding

class CoverInfoViewHolder constructor(binding: FrameImageBinding) : BindingViewHolder<FrameImageBinding, CoverInfoItem>(binding) {

    init {
        binding.imageView.scaleType = ImageView.ScaleType.FIT_XY
    }
}
