package app.shop.holder

import app.adapter2.BindingViewHolder
import app.filter.items.ShopRowItem
import app.ui.binding.ProductItemBinding

/** Only carries the binding; ItemDelegateAdapter binds the row. */
class ProductItemViewHolder(binding: ProductItemBinding) :
    BindingViewHolder<ProductItemBinding, ShopRowItem>(binding)
