/*
 * Holds the bound image frame for one slide cell together with its click callback.
 */
package app.slide.ui

import app.adapter2.BindingViewHolder
import app.ui.binding.FrameImageBinding
import com.lormevio.app.models.items.SlideItem

class SlideItemViewHolder(binding: FrameImageBinding, val onClick: (SlideItem) -> Unit) :
    BindingViewHolder<FrameImageBinding, SlideItem>(binding)
