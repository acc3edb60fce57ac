/*
 * Prepares a horizontal list row once at creation: bold title and subtitle, plus an inner
 * MultiTypeAdapter that picks a delegate by model class and passes clicks to the given block.
 * PromotionSimpleAdapter later submits items to this adapter through binding.list.
 */
package telsanix

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapters2.SessionAdapter
import com.lormevio.app.models.shop.promotion.PromotionSimpleModel
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper
import shop.ShowAllItemDelegate

class PromotionSimpleViewHolder(binding: HorizontalListItemBinding, block: (Any) -> Unit) : BindingViewHolder<HorizontalListItemBinding, PromotionSimpleModel>(binding) {

    init {

        val delegates = mapOf(
            SessionAdapter(1).let { it.modelClass to it },
            ShowAllItemDelegate().let { it.modelClass to it }
        )

        binding.subtitle.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
        binding.title.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)

        // Built in init, so each holder creates its inner adapter once rather than on every bind.
        binding.list.adapter = MultiTypeAdapter(delegates, block)


    }
}
