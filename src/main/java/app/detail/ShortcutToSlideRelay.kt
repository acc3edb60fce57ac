/*
 * Converts a tapped ShortcutItem into a SlideItem for a ModelDetailFragment owner's
 * `openSlideByType`. `this@run` keeps each copied field reading from the shortcut inside the
 * SlideItem `apply` block, and non-shortcut values do nothing.
 */
package app.detail

import com.lormevio.app.models.items.ShortcutItem
import com.lormevio.app.models.items.SlideItem

class ShortcutToSlideRelay(private val owner: ModelDetailFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        (data as? ShortcutItem)?.run {
            owner.openSlideByType(
                SlideItem().apply {
                    slideImage = this@run.image
                    typeCode = this@run.typeCode
                    typeName = this@run.typeName
                    link = this@run.link
                }
            )
        }
    }
}
