/*
 * Routes a clicked position string by kind. Kind 0 passes the HomeMenuItem at that index from this
 * package's CategoryAdapter. Kind 1 passes the CategoryItem from the aliased categories adapter.
 * Any other kind treats the owner as a SlideShowView and the callback as the slide list, and opens
 * an image popup on those slides. The owner, callback and kind must match, or a cast throws.
 */
package app.adapter

import app.ui.detail.SlideShowView
import categories.CategoryAdapter as CategoryItemAdapter
import app.model.HomeMenuItem
import app.util2.ViewHelper
import com.lormevio.app.libs.imagepopup.ImagePopup
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.models.items.SlideItem

class PopupClickDispatcher(
    private val owner: Any,
    private val callback: Any,
    private val kind: Int,
) : OnItemClick {
    override fun onClick(content: String) {
        when (kind) {
            0 -> {
                // With no alias, CategoryAdapter here is the one in this package, not the aliased
                // categories class.
                val adapter = owner as CategoryAdapter
                val clickItem = callback as (HomeMenuItem) -> Unit
                clickItem(adapter.items[content.toString().toInt()])
            }
            1 -> {
                val adapter = owner as CategoryItemAdapter
                val clickItem = callback as (CategoryItem) -> Unit
                clickItem(adapter.items[content.toString().toInt()])
            }
            else -> {
                val fragment = owner as SlideShowView
                val slideModel = callback as ArrayList<SlideItem>

                // The parsed index is passed on as the slide the popup starts at.
                ImagePopup.showPopupWithGlideRecycler(ViewHelper.getFragmentActivity(fragment), slideModel, content.toString().toInt())
            }
        }
    }
}
