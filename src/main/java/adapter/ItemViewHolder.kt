/*
 * Holder that pairs a ProductItemBinding with ShopRowItem data; ItemAdapter creates it for type 0
 * and reads its binding to bind products.
 */
package adapter

import app.adapter2.BindingViewHolder
import app.filter.items.ShopRowItem
import app.ui.binding.ProductItemBinding

class ItemViewHolder(
    binding: ProductItemBinding
) : BindingViewHolder<ProductItemBinding, ShopRowItem>(binding)
