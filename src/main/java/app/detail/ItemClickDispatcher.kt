/*
 * Routes taps in a ModelDetailFragment list to the next screen, always passing the owner's model
 * label. A RowItem opens the season list, a topic list or the item detail screen, depending on its
 * flags. A CoverInfoItem opens a topic list built from its own fields. Any other value is ignored.
 */
package app.detail

import app.data2.StoredInfo
import com.lormevio.app.models.items.CoverInfoItem
import com.lormevio.app.models.items.RowItem

class ItemClickDispatcher(private val owner: ModelDetailFragment) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (data) {
            is RowItem -> {
                when {
                    // `filterSerial` is checked before `isShowAll`, so a row with both flags set
                    // opens the season list.
                    data.filterSerial -> {
                        owner.navigator?.openFragment(
                            SeasonListFragment.newInstance(data.uniqid, owner.model?.label)
                        )
                    }
                    data.isShowAll -> {
                        // For a show-all row, `boxCategory` and `boxKeyId` become the url and
                        // token of the StoredInfo that TopicFragment2 is built from.
                        val store = StoredInfo().apply {
                            label = owner.model?.label
                            url = data.boxCategory
                            token = data.boxKeyId
                        }
                        owner.navigator?.openFragment(TopicFragment2.factory.newInstance(store))
                    }
                    else -> {
                        // Rows with neither flag set open the plain detail screen.
                        owner.navigator?.openFragment(
                            ItemDetailFragment.factory.newInstance(data.uniqid, owner.model?.label)
                        )
                    }
                }
            }
            is CoverInfoItem -> {
                // This is the same StoredInfo shape as the show-all row, here filled from the
                // cover's `category` and `cover` fields.
                val store = StoredInfo().apply {
                    label = owner.model?.label
                    url = data.category
                    token = data.cover
                }
                owner.navigator?.openFragment(TopicFragment2.factory.newInstance(store))
            }
            else -> {}
        }
    }
}
