/*
 * Opens a SlideItem through the owner's `openSlideByType`; null or other types do nothing.
 */
package app.detail

import com.lormevio.app.models.items.SlideItem

class SlideAddHandler(private val owner: TopicFragment2) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        if (data is SlideItem) {
            owner.openSlideByType(data)
        }
    }
}
