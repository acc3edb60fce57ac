/*
 * Hands a SlideItem to the owner's `openSlideByType`; any other value, including null, is ignored.
 */
package app.detail

import com.lormevio.app.models.items.SlideItem

class DetailSlideAddForwarder(private val owner: TopicFragment2) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        if (item is SlideItem) {
            owner.openSlideByType(item)
        }
    }
}
