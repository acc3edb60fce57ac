/*
 * Opens a screen for a tapped promotion or best-list entry in ModelDetailFragment, mapping both
 * types as ItemClickLambda does but without any row case. A PromotionModel becomes a new
 * TopicFragment2 whose StoredInfo carries the current label plus the promotion's category, key id
 * and promotion id.
 */
package app.detail

import com.lormevio.app.models.model.cover.BestModel
import com.lormevio.app.models.model.cover.PromotionModel

import app.data2.StoredInfo

class PromotionClickLambda(private val fragment: ModelDetailFragment): (Any?) -> Unit {

    override fun invoke(dataModel: Any?) {
        // Null and any other type, row items included, are ignored.
        when (dataModel) {
            is PromotionModel -> {
                fragment.navigator?.openFragment(
                    TopicFragment2(
                        model = StoredInfo().apply {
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
        }
    }
}
