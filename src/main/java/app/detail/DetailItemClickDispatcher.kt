/*
 * Routes a tapped row in a TopicFragment2 list. A row with `filterSerial` set opens
 * SeasonListFragment, and any other row opens ItemDetailFragment, both with the row's `uniqid` and
 * the owner's model label. Non-RowItem data throws on the cast.
 */
package app.detail

import com.lormevio.app.models.items.RowItem

class DetailItemClickDispatcher(private val owner: TopicFragment2) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val item = data as RowItem
        when {
            item.filterSerial -> {
                owner.navigator?.openFragment(
                    SeasonListFragment.newInstance(item.uniqid, owner.model?.label)
                )
            }
            else -> {
                owner.navigator?.openFragment(
                    ItemDetailFragment.factory.newInstance(item.uniqid, owner.model?.label)
                )
            }
        }
    }
}
