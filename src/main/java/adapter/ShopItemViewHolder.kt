/*
 * Holder that pairs the ProductItemHrBinding layout with ShopRowItem data and relies on
 * BindingViewHolder for everything else.
 */
package adapter

import app.adapter2.BindingViewHolder
import app.filter.items.ShopRowItem
import app.ui.binding.ProductItemHrBinding

class ShopItemViewHolder(binding: ProductItemHrBinding) : BindingViewHolder<ProductItemHrBinding, ShopRowItem>(binding)
