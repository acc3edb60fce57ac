/*
 * Turns a click on a list position into navigation: it looks up the item, builds a note from the
 * group title and the item name, and opens a TopicFragment2 carrying that note through the given
 * navigator.
 */
package app.ui.detail

import app.data.Group
import app.data2.StoredInfo
import app.detail.TopicFragment2
import app.ui.base.BaseBindingFragment
import com.lormevio.app.libs.recycler.listener.OnItemClick

class ItemClickListener(
    val items: ArrayList<Group.Item>,
    val category: Group,
    val navigation: BaseBindingFragment.FragmentNavigator
) : OnItemClick {
    override fun onClick(position: String?) {
        // position arrives as a string: null throws from !!, non-numeric text throws
        // NumberFormatException and an out-of-range index throws IndexOutOfBoundsException.
        val item = items[position!!.toInt()]

        // For a group titled Shoes and an item named Red, the note is Shoes_Red.
        val note = "${category.title}_${item.name}"

        navigation.openFragment(TopicFragment2(StoredInfo()
            .apply {
                this.note = note
            }))
    }
}
