/*
 * View holder pairing a ProductItemBinding with ShopRowItem rows; it adds nothing to
 * BindingViewHolder.
 */
package shop

import app.adapter2.BindingViewHolder
import app.filter.items.ShopRowItem
import app.ui.binding.ProductItemBinding

class ShopBindingViewHolder(
    binding: ProductItemBinding
) : BindingViewHolder<ProductItemBinding, ShopRowItem>(binding)
