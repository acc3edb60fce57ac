/*
 * Binds promotion sections in one of two forms chosen by viewType. A value of 1 shows a
 * PromotionVerticalModel as a titled ShopRecyclerBinding list; any other value shows a
 * CountryModel as a horizontal list. Each section holds a nested list, and binding only submits
 * that section's items to the nested adapter. The block callback is passed to every holder created
 * here.
 */
package app.shop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.data2.CountryModel
import app.shop.holder.PromotionVerticalViewHolder
import app.ui.binding.HorizontalListBinding
import app.ui.binding.ShopRecyclerBinding
import app.util2.ViewHelper
import com.lormevio.app.models.shop.promotion.PromotionVerticalModel

class PromotionDelegateAdapter(val block: (Any) -> Unit, val viewType: Int) :
    ViewBinder<Any, BindingViewHolder<*, *>>(
        if (viewType == 1) PromotionVerticalModel::class.java else CountryModel::class.java
    ) {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when {
            // Country sections are matched by boxName and vertical ones by boxKeyId, so two
            // country sections with the same name count as the same item.
            viewType != 1 -> (oldItem as CountryModel).boxName == (newItem as CountryModel).boxName
            else -> (oldItem as PromotionVerticalModel).boxKeyId == (newItem as PromotionVerticalModel).boxKeyId
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        viewType != 1 -> (oldItem as CountryModel) == (newItem as CountryModel)
        else -> (oldItem as PromotionVerticalModel) == (newItem as PromotionVerticalModel)
    }

    override fun bindViewHolder(model: Any, viewHolder: BindingViewHolder<*, *>) {
        when {
            viewType != 1 -> {
                val item = model as CountryModel
                // This cast holds because createViewHolder builds a PromotionSectionViewHolder for
                // every viewType other than 1.
                val holder = viewHolder as PromotionSectionViewHolder
                val binding = holder.binding as HorizontalListBinding
                // cover recycler
                ViewHelper.getCustomAdapter(binding.recyclerView)?.submitList(item.items?.filterNotNull())
            }
            else -> {
                val item = model as PromotionVerticalModel
                val holder = viewHolder as PromotionVerticalViewHolder
                val binding = holder.binding as ShopRecyclerBinding
                // cover title
                binding.recyclerView.setTitle(item.boxName)
                // cover recycler
                binding.recyclerView.getAdapter()?.submitList(item.items)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> {
        when {
            viewType != 1 -> {
                val binding = HorizontalListBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                val rootView = binding.root
                // fix recycler item height
                rootView.setBackgroundColor(Color.parseColor("#54E0E0E0"))
                // The width fills the outer list and the height wraps the inner horizontal list,
                // with no margins.
                val param = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.setMargins(0, 0, 0, 0)
                rootView.layoutParams = param
                return PromotionSectionViewHolder(binding, block)
            }
            else -> {
                val binding = ShopRecyclerBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                // The vertical holder gets the same block callback, so both section forms report
                // to one handler.
                return PromotionVerticalViewHolder(binding, block)
            }
        }
    }

}
