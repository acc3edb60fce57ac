/*
 * Opens the detail page of a tapped RowItem with TopicFragment's mainCat, ignoring other values.
 */
package app.detail

import com.lormevio.app.models.items.RowItem

class RowClickLambda(private val fragment: TopicFragment): (Any?) -> Unit {

    override fun invoke(dataModel: Any?) {
        if (dataModel is RowItem) {
            fragment.navigator?.openFragment(ItemDetailFragment.newInstance(dataModel.uniqid, fragment.mainCat))
        }
    }
}
