/*
 * Sets up a category section's inner list to lay out vertically and bind its items through
 * CoverInfoAdapter(2). Clicks on those items are passed to block, and the item list itself is
 * submitted later, when the row is bound.
 */
package app.shop.section

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.adapters.CoverInfoAdapter
import app.ui.binding.ShopPromotionListBinding
import com.lormevio.app.models.shop.CategoryModel
import com.lormevio.app.ui.widget.shop.ShopPromotionRecyclerView

class CategoryViewHolder(binding: ShopPromotionListBinding, block: (Any) -> Unit) : BindingViewHolder<ShopPromotionListBinding, CategoryModel>(binding) {

	init {
		val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
		val coverBinder = CoverInfoAdapter(2)
		binders[coverBinder.modelClass] = coverBinder
		binding.recyclerView.also { view ->
			view.layoutType = ShopPromotionRecyclerView.LayoutType.VERTICAL
			view.adapter = MultiTypeAdapter(binders, block)
		}
	}

}
