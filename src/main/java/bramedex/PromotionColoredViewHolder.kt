/*
 * Sets up a row holding a nested horizontal list for a PromotionColoredModel, once per holder. The
 * list's MultiTypeAdapter picks a delegate by model class and gets the click block passed in.
 */
package bramedex

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapters.CoverInfoAdapter
import app.adapters2.SessionAdapter
import com.lormevio.app.models.shop.promotion.PromotionColoredModel
import app.ui.binding.ShopPromotionListBinding
import com.lormevio.app.ui.widget.shop.ShopPromotionRecyclerView
import shop.ShowAllItemDelegate

class PromotionColoredViewHolder(binding: ShopPromotionListBinding, block: (Any) -> Unit) : BindingViewHolder<ShopPromotionListBinding, PromotionColoredModel>(binding) {

    init {

        // Keyed by each delegate's modelClass, so two delegates with the same class would leave
        // only the later one in the map.
        val delegates = mapOf(
            CoverInfoAdapter(3).let { it.modelClass to it },
            SessionAdapter(1).let { it.modelClass to it },
            ShowAllItemDelegate().let { it.modelClass to it }
        )


        binding.promotionList.setLayoutType(ShopPromotionRecyclerView.LayoutType.HORIZONTAL)
        binding.promotionList.adapter = MultiTypeAdapter(delegates, block)
    }
}
