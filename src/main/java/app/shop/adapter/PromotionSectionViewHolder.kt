/*
 * Holds one horizontal promotion section. On construction it gives the section's recycler a
 * MultiTypeAdapter with two delegates keyed by model class: ItemDelegateAdapter(0) for service
 * items and ShopItemsAdapter(1). The block callback is forwarded through the adapter.
 */
package app.shop.adapter

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.adapters.ShopItemsAdapter
import app.data2.CountryModel
import app.ui.binding.HorizontalListBinding

class PromotionSectionViewHolder(binding: HorizontalListBinding, block: (Any) -> Unit) :
    BindingViewHolder<HorizontalListBinding, CountryModel>(binding) {

    init {
        val delegateMap: MutableMap<Class<*>, ViewBinder<*, *>> = mutableMapOf()
        val serviceItemDelegate = ItemDelegateAdapter(0)
        // Keys come from each delegate's modelClass, so a delegate registered with the same class
        // would replace the earlier one.
        delegateMap[serviceItemDelegate.modelClass] = serviceItemDelegate
        val shopItemDelegate = ShopItemsAdapter(1)
        delegateMap[shopItemDelegate.modelClass] = shopItemDelegate
        // set adapter
        binding.recyclerView.adapter = MultiTypeAdapter(delegateMap) { block(it) }
    }

}
