/*
 * View holder typing a ShowAllBinding to ShowAllItem; it adds nothing to BindingViewHolder.
 */
package shop

import app.adapter2.BindingViewHolder
import app.ui.binding.ShowAllBinding
import com.lormevio.app.models.shop.items.ShowAllItem

class ShowAllViewHolder(
    binding: ShowAllBinding
) : BindingViewHolder<ShowAllBinding, ShowAllItem>(binding)
