/*
 * Routes a tapped list entry to a new screen chosen by its runtime type, using the owning
 * TopicFragment2's navigator and its label. Promotions open another TopicFragment2, best-lists
 * open TopicFragment, and rows open a season list or an item detail page.
 */
package app.detail

import com.lormevio.app.models.items.RowItem
import com.lormevio.app.models.model.cover.BestModel
import com.lormevio.app.models.model.cover.PromotionModel

import app.data2.StoredInfo

class ItemClickLambda(private val fragment: TopicFragment2): (Any?) -> Unit {

    /**
     * Null and unmatched types do nothing, and nothing opens while the fragment's navigator is
     * null.
     */
    override fun invoke(dataModel: Any?) {
         when (dataModel) {
            is PromotionModel -> {
                fragment.navigator?.openFragment(
                    TopicFragment2(
                        model = StoredInfo().apply {
                            // The new screen keeps the current label, while url, token and extra
                            // come from the promotion.
                            label = fragment.model?.label
                            url = dataModel.box_category
                            token = dataModel.box_key_id
                            extra = dataModel.promotion_id
                        }
                    )
                )
            }
            is BestModel -> {
                fragment.navigator?.openFragment(
                    TopicFragment.newInstance(
                        bestId = dataModel.best_id,
                        mainCat = fragment.model?.label,
                        showIcon = dataModel.is_show_icon
                    )
                )
            }
            is RowItem -> {
                // A null or false filterSerial leads to the detail page.
                if (dataModel.filterSerial == true) {
                    fragment.navigator?.openFragment(
                        SeasonListFragment.newInstance(
                            serialId = dataModel.uniqid,
                            mainCat = fragment.model?.label
                        )
                    )
                }else {
                    fragment.navigator?.openFragment(
                        ItemDetailFragment.newInstance(
                            dataModel.uniqid, fragment.model?.label
                        )
                    )
                }
            }
        }
    }
}
