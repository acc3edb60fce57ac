/*
 * View holder pairing FrameImageBinding with SlideItem; SlideItemDelegate fills it.
 */
package ui.slide

import app.adapter2.BindingViewHolder
import app.ui.binding.FrameImageBinding
import com.lormevio.app.models.items.SlideItem

class SlideItemHolder(binding: FrameImageBinding) :
    BindingViewHolder<FrameImageBinding, SlideItem>(binding)
