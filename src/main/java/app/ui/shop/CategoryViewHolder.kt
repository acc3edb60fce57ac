/*
 * Binds a category row whose nested RecyclerView shows shop items in a three-column grid. At
 * construction it registers one ShopItemDelegate, keyed by its model class, in a MultiTypeAdapter
 * and passes the adapter a callback that forwards its argument to block.
 */
package app.ui.shop

import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.binding.ShopRecyclerBinding
import com.lormevio.app.models.shop.CategoryModel
import com.lormevio.app.ui.widget.shop.ShopBaseRecyclerView

class CategoryViewHolder(binding: ShopRecyclerBinding, block: (item: Any) -> Unit) : BindingViewHolder<ShopRecyclerBinding, CategoryModel>(binding) {
    init {
        mapOf<Class<*>, ViewBinder<*, *>>(ShopItemDelegate().let { it.modelClass to it }).toMutableMap().let { map ->
            binding.recyclerView.let { rv ->
                rv.setLayoutType(ShopBaseRecyclerView.LayoutType.GRID3)
                rv.setAdapter(MultiTypeAdapter(map) { block.invoke(it) })
            }
        }
    }
}
