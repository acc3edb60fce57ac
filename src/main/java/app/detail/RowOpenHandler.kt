/*
 * Opens ItemDetailFragment for a tapped RowItem using its `uniqid` and the owner's model label;
 * other values throw on the cast.
 */
package app.detail

import com.lormevio.app.models.items.RowItem

class RowOpenHandler(private val owner: ModelDetailFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val item = data as RowItem
        owner.navigator?.openFragment(
            ItemDetailFragment.factory.newInstance(item.uniqid, owner.model?.label)
        )
    }
}
