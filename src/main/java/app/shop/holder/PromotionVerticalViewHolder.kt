package app.shop.holder

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.shop.adapter.ItemDelegateAdapter
import app.ui.binding.ShopRecyclerBinding
import com.lormevio.app.models.shop.promotion.PromotionVerticalModel

/**
 * The product list adapter is built once per holder; binding only submits new items to it.
 */
class PromotionVerticalViewHolder(binding: ShopRecyclerBinding, block: (Any) -> Unit) :
    BindingViewHolder<ShopRecyclerBinding, PromotionVerticalModel>(binding) {

    init {
        val delegateMap: MutableMap<Class<*>, ViewBinder<*, *>> = mutableMapOf()
        // ItemDelegateAdapter(2) binds the ShopRowItem products of the box.
        val productDelegate = ItemDelegateAdapter(2)
        delegateMap[productDelegate.modelClass] = productDelegate
        binding.shopRecyclerView.setAdapter(MultiTypeAdapter(delegateMap) { block(it) })
    }
}
