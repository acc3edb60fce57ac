package app.filter.holder

import app.adapter2.BindingViewHolder
import app.filter.items.ShopTagItem
import app.ui.binding.FilterItemBinding

/**
 * Holder that ItemAdapter casts to for tag rows.
 */
class FilterItemViewHolder(
    binding: FilterItemBinding
) : BindingViewHolder<FilterItemBinding, ShopTagItem>(binding)
