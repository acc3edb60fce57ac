/*
 * View holder tying FrameImageBinding2 to CoverInfoItem rows; CoverInfoAdapter creates it for
 * viewType 0.
 */
package app.adapters

import com.lormevio.app.models.items.CoverInfoItem
import app.ui.binding.FrameImageBinding2
import app.adapter2.BindingViewHolder

class CoverInfoViewHolder(binding: FrameImageBinding2) :
    BindingViewHolder<FrameImageBinding2, CoverInfoItem>(binding)
