package app.slide.ui

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.binding.DoubleBannerBinding
import com.lormevio.app.models.model.slide.SlideModelPager

class SlidePagerViewHolder(binding: DoubleBannerBinding, block: (item: Any) -> Unit) :
    BindingViewHolder<DoubleBannerBinding, SlideModelPager>(binding) {

    init {
        // Insertion order is kept, and each model class maps to one binder.
        val viewBinders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
        // slide clicks are not handled here
        val slideItemDelegate = SlideItemDelegate {}
        viewBinders[slideItemDelegate.modelClass] = slideItemDelegate
        binding.secondBanner.apply {
            // The adapter is built once here, so bindViewHolder only submits new lists to it.
            setAdapter(
                MultiTypeAdapter(viewBinders, block)
            )
        }
    }
}
